/*
 * When a progress dialog finishes with hide true, reloads the data and takes the screen out of
 * selection mode. The fab shows, the action button is set GONE, and the adapter leaves select
 * mode.
 */
package app.ui.vault.listener;

import android.view.View;

import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;

import java.util.Objects;

public final class DetailVaultFinishListener implements DialogProgress.ProgressListener {
    public final DetailVaultFragment fragment;

    @Override
    public final void onProgressFinished(boolean hide) {
        DetailVaultFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // With hide false, the screen stays in whatever mode it is in.
        if (hide) {
            fragment.viewModel.loadData();
            fragment.fab.setVisibility(View.VISIBLE);
            fragment.buttonAction.setVisibility(View.GONE);
            fragment.adapter.setSelectMode(false);
        }
    }

    public DetailVaultFinishListener(DetailVaultFragment fragment) {
        this.fragment = fragment;
    }
}
