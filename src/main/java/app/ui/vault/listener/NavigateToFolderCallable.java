/*
 * Callable whose call navigates the DetailVaultFragment along the action to the all-folder
 * destination, passing the Bundle given at construction. It always returns null.
 */
package app.ui.vault.listener;

import android.os.Bundle;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;

import java.util.concurrent.Callable;

public final class NavigateToFolderCallable implements Callable {
    public final Bundle arguments;
    public final DetailVaultFragment fragment;

    public NavigateToFolderCallable(DetailVaultFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.arguments = bundle;
    }

    @Override
    public final Object call() {
        this.fragment.navigateWithArgs(R.id.action_detailVaultFragment_to_all_folder, this.arguments);
        return null;
    }
}
