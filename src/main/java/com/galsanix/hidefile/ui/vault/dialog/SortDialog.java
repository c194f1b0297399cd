package com.galsanix.hidefile.ui.vault.dialog;

import android.app.Dialog;

public class SortDialog extends Dialog {
    /**
     * Only subclasses can call this, and no context is passed to Dialog.
     */
    protected SortDialog() {
        super(null);
    }
}
