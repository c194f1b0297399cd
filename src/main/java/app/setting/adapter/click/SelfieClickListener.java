/*
 * Opens a tapped selfie file with the app's file helper, but only when the adapter has a click
 * listener. It reaches the hosting fragment through that listener, raises resetOnRestart on the
 * activity, then passes the file to FileUtils.openFile.
 */
package app.setting.adapter.click;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.ui.setting.adapter.SelfieAdapter;

import app.files.FileUtils;
import app.hider.core.ui.setting.SelfieFragmentListener;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class SelfieClickListener implements View.OnClickListener {
    public final SelfieAdapter.Viewholder viewholder;
    public final File file;

    @Override
    public final void onClick(View view) {
        SelfieAdapter.Viewholder viewHolder = viewholder;
        File itemPath = file;
        SelfieAdapter.OnSelfieClickListener listener = viewHolder.adapter.listener;
        if (listener != null) {
            // The listener must be a SelfieFragmentListener or this cast throws
            // ClassCastException, and a null fragment throws NullPointerException on the next
            // line.
            Fragment fragment = ((SelfieFragmentListener) listener).fragment;
            Objects.requireNonNull(fragment);
            try {
                // keeps the IOException handler below valid
                if (false) {
                    throw (IOException) null;
                }
                ((MainActivity) fragment.getActivity()).resetOnRestart = true;
                FileUtils.openFile(fragment.getContext(), itemPath);
            } catch (IOException e) {
                // An IOException is only printed, so the click ends quietly while resetOnRestart
                // stays set.
                e.printStackTrace();
            }
        }
    }

    public SelfieClickListener(SelfieAdapter.Viewholder viewholder, File file) {
        this.viewholder = viewholder;
        this.file = file;
    }
}
