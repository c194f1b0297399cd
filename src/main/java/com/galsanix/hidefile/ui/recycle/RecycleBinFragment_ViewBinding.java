/*
 * Assigns the fragment's list, progress bar and action-mode toolbar from the inflated view, each
 * found by id and cast to its type; a missing view makes findRequiredView throw. unbind leaves
 * these fields as they are, since no listeners are registered.
 */
package com.galsanix.hidefile.ui.recycle;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;

public class RecycleBinFragment_ViewBinding implements Unbinder {

    public RecycleBinFragment_ViewBinding(RecycleBinFragment target, View source) {
        target.rcvFile = Utils.castView(Utils.findRequiredView(source, R.id.rcv_file, "field 'rcvFile'"),
                R.id.rcv_file, "field 'rcvFile'", RecyclerView.class);
        target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading, "field 'loading'"),
                R.id.loading, "field 'loading'", ProgressBar.class);
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_frm, "field 'mToolbar'"),
                R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }

}
