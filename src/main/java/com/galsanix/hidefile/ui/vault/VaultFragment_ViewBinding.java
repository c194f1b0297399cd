/*
 * Looks up the fragment's folder list and progress bar in the inflated view and writes them into
 * the fragment's fields. unbind later sets those fields to null again.
 */
package com.galsanix.hidefile.ui.vault;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;

public class VaultFragment_ViewBinding implements Unbinder {
    public VaultFragment target;

    public VaultFragment_ViewBinding(VaultFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or has another type. The quoted text
        // names the field in that error.
        target.rcvFolder = Utils.findRequiredViewAsType(source, R.id.rcv_folder, "field 'rcvFolder'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        VaultFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rcvFolder = null;
        target.loading = null;
    }
}
