package app.ui.vault.listener;

import androidx.lifecycle.Observer;
import com.galsanix.hidefile.ui.vault.ListFileFragment;
import com.galsanix.hidefile.ui.vault.adapter.ItemFileAdapter;

import java.util.List;

public final class ListFileDataObserver implements Observer {
    public final ListFileFragment fragment;

    @Override
    public final void onChanged(Object o) {
        ListFileFragment fragment = this.fragment;
        List dataa = (List) o;
        ItemFileAdapter adapter = fragment.adapter;
        // Reuses the existing adapter: the list is assigned directly, not copied, then every row
        // is redrawn.
        adapter.items = dataa;
        adapter.notifyDataSetChanged();
    }

    public ListFileDataObserver(ListFileFragment fragment) {
        this.fragment = fragment;
    }
}
