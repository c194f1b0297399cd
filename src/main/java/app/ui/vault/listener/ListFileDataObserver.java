/*
 * Puts each emitted file list straight into the fragment's ItemFileAdapter and redraws the list.
 */
package app.ui.vault.listener;

import androidx.lifecycle.Observer;
import app.model.FileRecord;
import com.galsanix.hidefile.ui.vault.ListFileFragment;
import com.galsanix.hidefile.ui.vault.adapter.ItemFileAdapter;

import java.util.List;

public final class ListFileDataObserver implements Observer<List<FileRecord>> {
    public final ListFileFragment fragment;

    @Override
    public final void onChanged(List<FileRecord> files) {
        ListFileFragment fragment = this.fragment;
        ItemFileAdapter adapter = fragment.adapter;
        // The adapter keeps this same list object, not a copy.
        adapter.items = files;
        // A full refresh rebinds every visible row, since no per-item change is computed.
        adapter.notifyDataSetChanged();
    }

    public ListFileDataObserver(ListFileFragment fragment) {
        this.fragment = fragment;
    }
}
