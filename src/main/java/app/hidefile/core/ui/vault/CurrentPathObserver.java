/*
 * Hands each path the observed LiveData publishes to the view model's loadFiles, so the list
 * follows navigation to a new folder.
 */
package app.hidefile.core.ui.vault;

import androidx.lifecycle.Observer;

import com.galsanix.hidefile.ui.vault.AllFileFragment;

/**
 * A new current path loads that folder's entries.
 */
public final class CurrentPathObserver implements Observer<String> {
    public final AllFileFragment fragment;

    public CurrentPathObserver(AllFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String path) {
        fragment.viewModel.loadFiles(path);
    }
}
