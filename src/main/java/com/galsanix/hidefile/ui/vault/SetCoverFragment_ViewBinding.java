/*
 * Binds the set-cover fragment's image list and switch from the inflated layout, and clears both
 * in unbind, which throws if called a second time.
 */
package com.galsanix.hidefile.ui.vault;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;

import butterknife.internal.Utils;

public class SetCoverFragment_ViewBinding implements Unbinder {
    private SetCoverFragment target;

    @UiThread
    public SetCoverFragment_ViewBinding(SetCoverFragment target, View view) {
        this.target = target;

        // findRequiredView throws when the id is missing, and castView throws when the view has
        // another type.
        target.rcvImage = Utils.castView(Utils.findRequiredView(view, R.id.rcv_image, "field 'rcvImage'"), R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
        target.swCheck = Utils.castView(Utils.findRequiredView(view, R.id.sw_check, "field 'swCheck'"), R.id.sw_check, "field 'swCheck'", SwitchCompat.class);
    }

    public void unbind() {
        SetCoverFragment target = this.target;
        if (target != null) {
            this.target = null;

            target.rcvImage = null;
            target.swCheck = null;

            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
