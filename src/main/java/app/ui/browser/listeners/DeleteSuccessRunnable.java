/*
 * Shows the delete-success toast; DeleteConfirmListener runs it on the main thread after the
 * delete completes.
 */
package app.ui.browser.listeners;

import io.reactivex.rxjava3.functions.Action;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.browser.BrowserFragment;

public final class DeleteSuccessRunnable implements
        Action {
    @Override
    public final void run() {
        BrowserFragment fragment = this.owner.fragment;
        // showToast does nothing if the fragment is no longer attached.
        fragment.showToast(fragment.getString(R.string.delete_success));
    }

    public DeleteSuccessRunnable(BrowserFragment.BrowserActionHandler owner) {
        this.owner = owner;
    }

    public final BrowserFragment.BrowserActionHandler owner;
}
