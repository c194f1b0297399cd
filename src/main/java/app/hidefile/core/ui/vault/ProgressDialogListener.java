/*
 * Acts only when the dialog reports done. It turns off select-all in the view model, then pops the
 * back stack down to detailVaultFragment, keeping that destination (inclusive is false) and
 * dropping the browser screens above it.
 */
package app.hidefile.core.ui.vault;

import androidx.navigation.fragment.NavHostFragment;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.AllFileFragment;

/**
 * When the hide dialog of the storage browser is closed, the browser returns to the folder detail.
 */
public final class ProgressDialogListener implements DialogProgress.ProgressListener {
    public final AllFileFragment fragment;

    public ProgressDialogListener(AllFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressFinished(boolean done) {
        if (done) {
            fragment.viewModel.setSelectAll(false);
            NavHostFragment.findNavController(fragment).popBackStack(R.id.detailVaultFragment, false);
        }
    }
}
