package app.ui.vault.listener.click;

import android.view.View;

import com.galsanix.hidefile.ui.vault.adapter.FolderAdapter;

import app.model.FolderItem;
import app.ui.vault.listener.FolderOpenListener;

/**
 * A long press hands the folder to the listener, which shows its edit dialog.
 */
public final class FolderLongClickListener implements View.OnLongClickListener {

    public final FolderAdapter adapter;
    public final FolderItem folder;

    public FolderLongClickListener(FolderAdapter adapter, FolderItem folder) {
        this.adapter = adapter;
        this.folder = folder;
    }

    @Override
    public final boolean onLongClick(View v) {
        FolderAdapter adapter = this.adapter;
        FolderItem folder = this.folder;
        ((FolderOpenListener) adapter.listener).onFolderOpen(folder);
        // Consumed, so that no click opens the folder on release.
        return true;
    }
}
