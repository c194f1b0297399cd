package com.galsanix.hidefile.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;

public class SortDialog extends Dialog {
    /**
     * Only subclasses can call this, with the context that Dialog needs.
     */
    protected SortDialog(Context context) {
        super(context);
    }
}
