/*
 * Binds the slideshow's toolbar and slider views from the inflated layout into the fragment's
 * fields and clears them in unbind. unbind uses target as its flag and throws on a second call.
 */
package com.galsanix.hidefile.ui.vault;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;
import com.smarteist.autoimageslider.SliderView;

import butterknife.internal.Utils;

public class SlideShowFragment_ViewBinding implements Unbinder {
    private SlideShowFragment target;

    @UiThread
    public SlideShowFragment_ViewBinding(SlideShowFragment target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the expected class.
        target.mToolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar_frm, "field 'mToolbar'"), R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
        target.mSliderView = Utils.castView(Utils.findRequiredView(view, R.id.imageSlider, "field 'mSliderView'"), R.id.imageSlider, "field 'mSliderView'", SliderView.class);
    }

    public void unbind() {
        SlideShowFragment target = this.target;
        if (target != null) {
            this.target = null;

            target.mToolbar = null;
            target.mSliderView = null;

            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
