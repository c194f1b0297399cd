package app.ui.vault.listener;

import android.view.View;

import com.galsanix.hidefile.ui.vault.SortFolderFragment;

public final class SortFolderLoadingObserver implements b.p.q {
    public final SortFolderFragment fragment;

    @Override
    public final void a(Object o) {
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
