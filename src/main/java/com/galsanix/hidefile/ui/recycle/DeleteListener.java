/*
 * Connects the delete confirmation dialog's listener interface to the recycle bin fragment and
 * holds that fragment for its lifetime.
 */
package com.galsanix.hidefile.ui.recycle;

import com.galsanix.hidefile.ui.vault.dialog.ConfirmDeleteDialog;

public class DeleteListener implements ConfirmDeleteDialog.ConfirmDeleteOptions.ConfirmDeleteListener {

    public final RecycleBinFragment fragment;

    public DeleteListener(RecycleBinFragment fragment) {
        this.fragment = fragment;
    }

}
