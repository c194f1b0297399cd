/*
 * Requires a RecyclerView with id rcv_move_file in the given view, which it looks up and casts;
 * binding fails if that view is absent or of another type.
 */
package com.galsanix.hidefile.ui.vault.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;

public class SortDialog_ViewBinding implements Unbinder {
    public SortDialog_ViewBinding(SortDialog target, View source) {
        RecyclerView rcv = Utils.castView(
                Utils.findRequiredView(source, R.id.rcv_move_file, "field 'rcv'"), R.id.rcv_move_file, "field 'rcv'", RecyclerView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
