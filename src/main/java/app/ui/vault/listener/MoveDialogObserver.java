/*
 * Receives the folder list and opens a MoveFileDialog offering every folder name except the
 * current folder's. MoveConfirmListener is attached to the dialog and performs the move. For
 * example, folders A, B and C with B current offer A and C.
 */
package app.ui.vault.listener;

import androidx.lifecycle.Observer;

import app.model.FolderItem;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;
import com.galsanix.hidefile.ui.vault.dialog.MoveFileDialog;

import java.util.ArrayList;
import java.util.List;

public final class MoveDialogObserver implements Observer {
    public final DetailVaultFragment fragment;

    public MoveDialogObserver(DetailVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The LiveData value must be a List of FolderItem; other element types fail when iterated
        // below.
        List<FolderItem> list = (List) o;
        ArrayList<String> arrayList = new ArrayList<>();
        for (FolderItem folderItem : list) {
            // The folder the files are in is not offered as a target.
            if (!folderItem.name.equals(fragment.getCurrentFolder().name)) {
                arrayList.add(folderItem.name);
            }
        }
        MoveFileDialog moveFileDialog = new MoveFileDialog(fragment.getContext(), R.style.Theme_Dialog);
        // The dialog is shown first, and its listener and folder names are set afterwards.
        moveFileDialog.show();
        moveFileDialog.listener = new MoveConfirmListener(fragment, moveFileDialog);
        moveFileDialog.setFiles(arrayList);
    }
}
