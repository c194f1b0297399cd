/*
 * Tells the hosting activity that the file list is shown by calling onFileListShown. The activity
 * must be a MainActivity, or the cast throws.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.ui.vault.ListFileFragment;

public final class ListFileActivityRunnable implements Runnable {
    public final ListFileFragment fragment;

    @Override
    public final void run() {
        ((MainActivity) fragment.getActivity()).onFileListShown();
    }

    public ListFileActivityRunnable(ListFileFragment fragment) {
        this.fragment = fragment;
    }
}
