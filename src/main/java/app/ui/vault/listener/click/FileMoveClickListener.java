/*
 * Tap on a destination row makes that path the adapter's sole selection and redraws the list.
 */
package app.ui.vault.listener.click;

import android.view.View;

import com.galsanix.hidefile.ui.vault.adapter.FileMoveAdapter;

public final class FileMoveClickListener implements View.OnClickListener {

    public final FileMoveAdapter adapter;
    public final String path;

    public FileMoveClickListener(FileMoveAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public final void onClick(View v) {
        FileMoveAdapter adapter = this.adapter;
        String path = this.path;
        // Clearing first keeps at most one path selected; tapping the selected path again leaves
        // it selected.
        adapter.selectedPaths.clear();
        adapter.selectedPaths.add(path);
        // A full refresh is used because the previous selection's row position is not known here.
        adapter.notifyDataSetChanged();
    }
}
