/*
 * Opens the edit dialog for a folder: builds an EditFolderDialog, gives it a FolderActionCallback
 * bound to this listener and that folder, keeps it in the fragment's editFolderDialog field, shows
 * it and then writes the folder name into its title.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.VaultFragment;
import com.galsanix.hidefile.ui.vault.adapter.FolderAdapter;
import com.galsanix.hidefile.ui.vault.dialog.EditFolderDialog;

import app.hidefile.core.ui.vault.FolderActionCallback;
import app.model.FolderItem;

/**
 * The vault screen's folder listener: the cell click listeners open a folder through its
 * fragment; onFolderOpen shows the folder's edit dialog.
 */
public final class FolderOpenListener implements FolderAdapter.Listener {
    public final VaultFragment fragment;

    public FolderOpenListener(VaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFolderOpen(FolderItem folder) {
        EditFolderDialog dialog = new EditFolderDialog(fragment.getContext(), R.style.Theme_Dialog);
        dialog.options = new FolderActionCallback(this, folder);
        // Kept on the fragment so the fragment can reach the dialog that is open.
        fragment.editFolderDialog = dialog;
        dialog.show();
        dialog.tvTitle.setText(folder.name);
    }
}
