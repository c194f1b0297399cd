package app.ui.browser.listeners;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.browser.BrowserFragment;

public final class DeleteSuccessRunnable implements
        h.a.a.e.a_2 {
    @Override
    public final void run() {
        BrowserFragment fragment = this.owner.fragment;
        fragment.showToast(fragment.getString(R.string.delete_success));
    }

    public DeleteSuccessRunnable(BrowserFragment.BrowserActionHandler owner) {
        this.owner = owner;
    }

    public final BrowserFragment.BrowserActionHandler owner;
}
