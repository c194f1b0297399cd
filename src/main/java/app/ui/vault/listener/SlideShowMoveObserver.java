/*
 * Receives the folder list and opens a MoveFileDialog for the slide show, offering every folder
 * name except the current folder's. SlideShowMoveDialogListener is attached to handle the user's
 * choice. For example, folders A, B and C with A current offer B and C.
 */
package app.ui.vault.listener;

import androidx.lifecycle.Observer;

import app.model.FolderItem;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.SlideShowFragment;
import com.galsanix.hidefile.ui.vault.dialog.MoveFileDialog;

import java.util.ArrayList;
import java.util.List;

public final class SlideShowMoveObserver implements Observer {
    public final SlideShowFragment fragment;

    public SlideShowMoveObserver(SlideShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The value is cast to a List of FolderItem; a list holding other types fails in the loop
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
        // The dialog is shown before its listener and folder names are set.
        moveFileDialog.show();
        moveFileDialog.listener = new SlideShowMoveDialogListener(fragment, moveFileDialog);
        moveFileDialog.setFiles(arrayList);
    }
}
