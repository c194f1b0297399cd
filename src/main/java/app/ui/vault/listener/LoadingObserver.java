/*
 * Shows the detail fragment's loading view while the observed value is true and takes it out of
 * layout with GONE otherwise; nothing happens while the view is null.
 */
package app.ui.vault.listener;

import androidx.lifecycle.Observer;
import android.view.View;

import com.galsanix.hidefile.ui.vault.DetailVaultFragment;

public final class LoadingObserver implements Observer {

    public final DetailVaultFragment fragment;

    public LoadingObserver(DetailVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DetailVaultFragment fragment = this.fragment;
        // The observed value must be a Boolean, because a null value throws on unboxing in the
        // condition below.
        Boolean it = (Boolean) obj;
        if (fragment.loading != null) {
            fragment.loading.setVisibility(it ? View.VISIBLE : View.GONE);
        }
    }
}
