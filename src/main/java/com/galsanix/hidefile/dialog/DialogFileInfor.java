/*
 * Dialog that reads one file's metadata when it is created and fills four text views: name,
 * human-readable size, locale date of last change and absolute path. The OK view dismisses it.
 */
package com.galsanix.hidefile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.Window;
import android.widget.TextView;

import com.galsanix.hidefile.R;

import java.io.File;

/**
 * Details of one file: name, size, date and path. Set path before show().
 */
public class DialogFileInfor extends Dialog {
    public String path;

    public DialogFileInfor(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_file_info);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // path is read only here, on first creation, so changing it after the first show does not
        // refresh the views. A null path makes the File constructor throw.
        File file = new File(path);
        ((TextView) findViewById(R.id.tv_name)).setText(file.getName());
        ((TextView) findViewById(R.id.tv_size)).setText(Formatter.formatFileSize(getContext(), file.length()));
        ((TextView) findViewById(R.id.tv_date)).setText(DateFormat.getDateFormat(getContext()).format(file.lastModified()));
        ((TextView) findViewById(R.id.tv_path)).setText(file.getAbsolutePath());
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
