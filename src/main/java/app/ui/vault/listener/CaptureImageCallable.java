package app.ui.vault.listener;

import android.content.Intent;

import androidx.core.content.FileProvider;

import app.files.FileUtils;
import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Starts the camera app with an output file, so the photo is written to the file whose path is
 * kept in photoPath.
 */
public final class CaptureImageCallable implements Callable {
    public final DetailVaultFragment fragment;

    public CaptureImageCallable(DetailVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        DetailVaultFragment fragment = this.fragment;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // If no activity handles the capture intent, nothing happens.
        if (intent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
            File file = null;
            try {
                file = FileUtils.createImageFile(fragment.getContext());
                // The path is stored on the fragment before the camera is launched.
                fragment.photoPath = file.getAbsolutePath();
            } catch (IOException e) {
                // without a target file the camera is not started
            }
            if (file != null) {
                // The FileProvider authority is the package name plus ".provider" and has to match
                // the provider declared for the app.
                intent.putExtra("output",
                        FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getPackageName() + ".provider", file));
                ((MainActivity) fragment.getActivity()).resetOnRestart = true;
                // Request code 1 identifies this capture when the result comes back.
                fragment.startActivityForResult(intent, 1);
            }
        }
        // Always returns null; only the side effects matter.
        return null;
    }
}
