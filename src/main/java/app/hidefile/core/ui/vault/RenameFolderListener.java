/*
 * Runs when the rename dialog is confirmed, working on the trimmed name. An empty name, or one
 * another folder already has, only shows a toast and keeps the dialog open. An unchanged name
 * skips the file work. Otherwise the directory is renamed first, and only on success are the cover
 * text and order file rewritten; the dialog then closes and the folder list reloads.
 */
package app.hidefile.core.ui.vault;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.VaultFragment;
import com.galsanix.hidefile.ui.vault.dialog.CreateFolderDialog;

import java.io.File;

import app.files.FileUtils;
import app.files.HideConfig;
import app.ui.vault.listener.CreateFolderListener;

/**
 * Renames a vault folder: its directory (with the files in it), its cover text and its place in
 * the folder order. The original-path records are keyed by file name, so they stay valid.
 */
public final class RenameFolderListener implements CreateFolderDialog.CreateFolderOptions.CreateFolderListener {
    public final VaultFragment fragment;
    public final String oldName;

    public RenameFolderListener(VaultFragment fragment, String oldName) {
        this.fragment = fragment;
        this.oldName = oldName;
    }

    @Override
    public void onCancel(CreateFolderDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(CreateFolderDialog dialog, String text) {
        String name = text.trim();
        if (name.isEmpty()) {
            fragment.showToast(fragment.getString(R.string.empty_folder_name));
            return;
        }
        if (!name.equals(oldName)) {
            if (CreateFolderListener.isTaken(fragment, name, oldName)) {
                fragment.showToast(fragment.getString(R.string.folder_exists));
                return;
            }
            File oldDir = new File(HideConfig.hideDir, oldName);
            File newDir = new File(HideConfig.hideDir, name);
            // If renameTo fails, the method returns with no message, the dialog still open and
            // nothing else touched.
            if (!oldDir.renameTo(newDir)) {
                return;
            }
            String cover = FileUtils.readCoverText(oldName);
            String oldPrefix = oldDir.getAbsolutePath() + File.separator;
            if (cover.startsWith(oldPrefix)) {
                // Example: with folder Trips renamed to Travel, a cover of hideDir/Trips/a.jpg
                // becomes hideDir/Travel/a.jpg.
                cover = newDir.getAbsolutePath() + File.separator + cover.substring(oldPrefix.length());
            }
            new File(HideConfig.infoPath, oldName + ".txt").delete();
            if (!cover.isEmpty()) {
                FileUtils.saveText(name, cover);
            }
            File orderFile = new File(HideConfig.folderOrderFile);
            // The leading line break lets the first name match the pattern of a name between line
            // breaks, like the others; substring(1) removes it again. Example: lines Trips and
            // Work become Travel and Work.
            String order = "\n" + FileUtils.readText(orderFile);
            if (order.contains("\n" + oldName + "\n")) {
                FileUtils.writeText(orderFile, order.replace("\n" + oldName + "\n", "\n" + name + "\n").substring(1));
            }
        }
        dialog.dismiss();
        fragment.viewModel.loadFolders();
    }
}
