/*
 * Any click, whatever the view, turns select-all off in the fragment's view model; the clicked
 * view is not read.
 */
package app.ui.vault.listener;

import android.view.View;

import com.galsanix.hidefile.ui.vault.AllFileFragment;

public final class AllFileClickListener implements View.OnClickListener {
    public final AllFileFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.viewModel.setSelectAll(false);
    }

    public AllFileClickListener(AllFileFragment fragment) {
        this.fragment = fragment;
    }
}
