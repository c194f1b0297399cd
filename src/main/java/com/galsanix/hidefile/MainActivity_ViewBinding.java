/*
 * Connects MainActivity's annotated view fields to the inflated layout. After the base class binds
 * its own views, the constructor looks up three required views by id, casts each to its field's
 * type and assigns it. unbind clears those fields and then the base ones, and can run only once
 * per binding.
 */
package com.galsanix.hidefile;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.galsanix.hidefile.ui.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // field's type; the quoted field name appears in those error messages.
    target.mDrawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.castView(Utils.findRequiredView(source, R.id.nav_view, "field 'mNavigationView'"), R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.toolbarTitle = null;

    // Own fields are cleared before the base class clears its part.
    super.unbind();
  }
}
