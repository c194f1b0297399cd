package app.ui.vault.listener;

import android.os.Handler;
import android.util.Pair;

import app.files.FileUtils;
import app.files.HideConfig;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;
import com.galsanix.hidefile.ui.vault.dialog.CreateFolderDialog;

import java.io.File;

/**
 * Renames the first selected item to the typed text plus suffixPair.second, and keeps the cover
 * entry and the oldPathDir record in step.
 */
public class RenameFolderListener implements CreateFolderDialog.CreateFolderOptions.CreateFolderListener {

    public final DetailVaultFragment fragment;
    public final Pair<String, String> suffixPair;

    public RenameFolderListener(DetailVaultFragment fragment, Pair<String, String> suffixPair) {
        this.fragment = fragment;
        this.suffixPair = suffixPair;
    }

    @Override
    public void onConfirm(CreateFolderDialog dialog, String text) {
        File dir = new File(fragment.adapter.selectedItems.get(0).path);
        // For example, text "trip" with second "_x" gives "trip_x" in the same parent directory.
        File dest = new File(dir.getParentFile(), text + suffixPair.second);
        // If the destination exists, or another hidden file (any folder or the recycle bin) has a
        // record under that name, nothing is renamed, a toast is shown and the dialog stays open.
        if (!dest.exists() && !FileUtils.recordFile(dest.getName()).exists()) {
            // If the item was the cover, the new path is stored as the cover text.
            if (fragment.adapter.selectedItems.get(0).path.equals(FileUtils.readCoverText(fragment.getCurrentFolder().name))) {
                FileUtils.saveText(fragment.getCurrentFolder().name, dest.getPath());
            }
            dir.renameTo(dest);
            // The oldPathDir record is found by the old item name plus ".txt".
            File file = new File(HideConfig.oldPathDir, fragment.adapter.selectedItems.get(0).name + ".txt");
            File newFile = new File(HideConfig.oldPathDir, text + suffixPair.second + ".txt");
            file.renameTo(newFile);
            fragment.adapter.clearSelection();
            dialog.dismiss();
            // The list is refreshed 400 ms after the rename.
            new Handler().postDelayed(new RefreshRunnable(fragment), 400L);
        } else {
            fragment.showToast(fragment.getContext().getResources().getString(R.string.file_exists));
        }
    }

    @Override
    public void onCancel(CreateFolderDialog dialog) {
        dialog.dismiss();
    }
}
