/*
 * Handles the create-folder dialog's buttons: cancel closes it, while confirm trims the name,
 * rejects an empty or already used one with a toast, and otherwise makes the directory under
 * HideConfig.hideDir, closes the dialog and asks the view model to reload the folder list.
 * isTaken's except lets a caller leave one folder's own name out of the check.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.VaultFragment;
import com.galsanix.hidefile.ui.vault.dialog.CreateFolderDialog;

import java.io.File;

import app.files.HideConfig;
import app.model.FolderItem;

/**
 * Creates a vault folder from the name typed in the create-folder dialog. An empty or taken name
 * gets its message and leaves the dialog open.
 */
public final class CreateFolderListener implements CreateFolderDialog.CreateFolderOptions.CreateFolderListener {
    public final VaultFragment fragment;

    public CreateFolderListener(VaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(CreateFolderDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(CreateFolderDialog dialog, String text) {
        // Trimming first makes a name of only spaces count as empty, and "  Docs " is created as
        // "Docs".
        String name = text.trim();
        if (name.isEmpty()) {
            fragment.showToast(fragment.getString(R.string.empty_folder_name));
            return;
        }
        if (isTaken(fragment, name, null)) {
            fragment.showToast(fragment.getString(R.string.folder_exists));
            return;
        }
        new File(HideConfig.hideDir, name).mkdirs();
        dialog.dismiss();
        fragment.viewModel.loadFolders();
    }

    /** Whether another folder than except already has this name (letter case aside). */
    public static boolean isTaken(VaultFragment fragment, String name, String except) {
        for (FolderItem folder : fragment.folders) {
            // Example: with a folder "Photos" loaded, "photos" is taken; with except "Photos",
            // that folder itself is skipped, and with except null every case-insensitive match
            // counts.
            if (folder.name.equalsIgnoreCase(name) && !folder.name.equals(except)) {
                return true;
            }
        }
        // Also checks the disk, so a directory missing from fragment.folders still counts as
        // taken.
        return new File(HideConfig.hideDir, name).exists() && !name.equals(except);
    }
}
