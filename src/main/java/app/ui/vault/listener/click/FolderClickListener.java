/*
 * Tap on a folder hands the captured folder to the adapter's listener, which must be a
 * FolderOpenListener or the cast throws ClassCastException.
 */
package app.ui.vault.listener.click;

import android.view.View;

import com.galsanix.hidefile.ui.vault.adapter.FolderAdapter;

import app.model.FolderItem;
import app.ui.vault.listener.FolderOpenListener;

public final class FolderClickListener implements View.OnClickListener {

    public final FolderAdapter adapter;
    public final FolderItem folder;

    public FolderClickListener(FolderAdapter adapter, FolderItem folder) {
        this.adapter = adapter;
        this.folder = folder;
    }

    @Override
    public final void onClick(View v) {
        // The folder is the one captured when this listener was built, not looked up by position.
        FolderAdapter adapter = this.adapter;
        FolderItem folder = this.folder;
        ((FolderOpenListener) adapter.listener).onFolderOpen(folder);
    }
}
