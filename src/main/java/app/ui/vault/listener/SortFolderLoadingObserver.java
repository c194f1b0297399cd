package app.ui.vault.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.galsanix.hidefile.ui.vault.SortFolderFragment;

public final class SortFolderLoadingObserver implements Observer {
    public final SortFolderFragment fragment;

    @Override
    public final void onChanged(Object o) {
        SortFolderFragment fragment = this.fragment;
        Boolean loading = (Boolean) o;
        // Skipped while the loading view is null; a null value would throw when unboxed.
        if (fragment.loading != null) {
            if (loading) {
                fragment.loading.setVisibility(View.VISIBLE);
            } else {
                fragment.loading.setVisibility(View.GONE);
            }
        }
    }

    public SortFolderLoadingObserver(SortFolderFragment fragment) {
        this.fragment = fragment;
    }
}
