/*
 * Binds the selfie fragment's progress bar, no-data text and RecyclerView from the layout; no
 * listeners are set, so unbind has nothing to release.
 */
package com.galsanix.hidefile.ui.setting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;

import butterknife.internal.Utils;

public class IntruderSelfieFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if its id is missing from source or if the view is not of the expected
     * class, so none of these three fragment fields is null after binding.
     */
    public IntruderSelfieFragment_ViewBinding(IntruderSelfieFragment target, View source) {
        target.prgLoading = Utils.castView(Utils.findRequiredView(source, R.id.prg_loading, "field 'prgLoading'"), R.id.prg_loading, "field 'prgLoading'", ProgressBar.class);
        target.tvNoData = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata, "field 'tvNoData'"), R.id.tv_nodata, "field 'tvNoData'", TextView.class);
        target.rcvData = Utils.castView(Utils.findRequiredView(source, R.id.rcv_data, "field 'rcvData'"), R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
