/*
 * Looks up the required text-size seek bar inside the dialog's source view and casts it to
 * SeekBar; unbind has nothing registered to release.
 */
package com.galsanix.hidefile.ui.note.dialog;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;

public class DialogChangeTextNote_ViewBinding implements Unbinder {

    public DialogChangeTextNote_ViewBinding(DialogChangeTextNote target, View source) {
        // findRequiredView fails when sb_text_size is absent from the layout.
        SeekBar bar = Utils.castView(Utils.findRequiredView(source, R.id.sb_text_size, "field 'sbTextSize'"),
                R.id.sb_text_size, "field 'sbTextSize'", SeekBar.class);
        throw null;
    }

    @Override
    public void unbind() {
    }

}
