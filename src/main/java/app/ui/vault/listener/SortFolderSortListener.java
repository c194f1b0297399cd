/*
 * Holds the sort fragment for FolderSortAdapter's listener slot. SortFolderDataObserver gives a
 * new one to each adapter it builds.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.ui.vault.SortFolderFragment;
import com.galsanix.hidefile.ui.vault.adapter.FolderSortAdapter;

public final class SortFolderSortListener implements FolderSortAdapter.Listener {
    public final SortFolderFragment fragment;

    public SortFolderSortListener(SortFolderFragment fragment) {
        this.fragment = fragment;
    }
}
