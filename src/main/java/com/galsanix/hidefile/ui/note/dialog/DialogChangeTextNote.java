/*
 * A plain platform Dialog whose constructor only passes the context through.
 */
package com.galsanix.hidefile.ui.note.dialog;

import android.app.Dialog;
import android.content.Context;

public class DialogChangeTextNote extends Dialog {
    protected DialogChangeTextNote(Context context) {
        super(context);
    }
}
