/*
 * Mirrors a Boolean select-mode value onto AllFileFragment. True shows mToolbar. False hides it
 * and resets the selection, the select icon and the list rows.
 */
package app.hidefile.core.ui.vault;

import android.view.View;

import androidx.lifecycle.Observer;

import com.galsanix.hidefile.ui.vault.AllFileFragment;

/**
 * Select mode shows the fragment's own toolbar (count and select-all) in place of the action bar.
 * Leaving it drops the selection.
 */
public final class SelectAllObserver implements Observer<Boolean> {
    public final AllFileFragment fragment;

    public SelectAllObserver(AllFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean selectMode) {
        fragment.setLoading(!selectMode);
        fragment.mToolbar.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        if (!selectMode) {
            // Clearing first means updateSelectIcon(false) and notifyDataSetChanged both see an
            // empty selection, so no redrawn row keeps a stale check.
            fragment.selectedPaths.clear();
            fragment.updateSelectIcon(false);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
