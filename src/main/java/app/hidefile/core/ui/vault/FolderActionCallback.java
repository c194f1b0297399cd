/*
 * Has no behaviour of its own. It pairs the folder being edited with the listener that opened the
 * dialog, both fixed at construction, for the edit-folder dialog to use.
 */
package app.hidefile.core.ui.vault;

import com.galsanix.hidefile.ui.vault.dialog.EditFolderDialog;

import app.model.FolderItem;
import app.ui.vault.listener.FolderOpenListener;

/**
 * What the folder edit dialog acts on: the folder, and through owner the vault screen.
 */
public final class FolderActionCallback implements EditFolderDialog.EditFolderCallback {
    public final FolderOpenListener owner;
    public final FolderItem folder;

    public FolderActionCallback(FolderOpenListener owner, FolderItem folder) {
        this.owner = owner;
        this.folder = folder;
    }
}
