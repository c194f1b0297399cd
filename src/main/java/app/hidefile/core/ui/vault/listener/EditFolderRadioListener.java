/*
 * Turns the id of the checked radio button into an integer code and writes it straight into the
 * dialog's public action field.
 */
package app.hidefile.core.ui.vault.listener;

import android.widget.RadioGroup;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.dialog.EditFolderDialog;

/**
 * Keeps the folder action chosen in the edit dialog: 0 rename, 1 delete, 2 unhide, 3 move,
 * 4 set cover.
 */
public final class EditFolderRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final EditFolderDialog dialog;

    public EditFolderRadioListener(EditFolderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id matching none of the five buttons leaves action at its previous value. One such id
        // is -1, which RadioGroup reports when the group is cleared.
        if (checkedId == R.id.rd_rename) {
            dialog.action = 0;
        } else if (checkedId == R.id.rd_delete) {
            dialog.action = 1;
        } else if (checkedId == R.id.rd_unhie) {
            dialog.action = 2;
        } else if (checkedId == R.id.rd_move) {
            dialog.action = 3;
        } else if (checkedId == R.id.rd_cover) {
            dialog.action = 4;
        }
    }
}
