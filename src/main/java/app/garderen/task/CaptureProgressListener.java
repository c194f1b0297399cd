/*
 * Reacts to the progress dialog finishing. Only when the finish reports a lock folder does it mark
 * the app initialized, show the capture-success toast if that string is non-empty, and close the
 * activity; otherwise it does nothing.
 */
package app.garderen.task;

import android.text.TextUtils;
import android.widget.Toast;

import com.galsanix.hidefile.App;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.garderen.GardeRenActivity;

public final class CaptureProgressListener
	implements DialogProgress.ProgressListener {
	public final GardeRenActivity activity;
	
	@Override
	public final void onProgressFinished(boolean isLockFolder) {
		GardeRenActivity a = activity;
		if(isLockFolder) {
			App.getInstance().isInitialized
				= true;
			String initMsg =
				a.getResources().getString(
					R.string.private_camera_capture_success);
			if (!TextUtils.isEmpty(initMsg)) {
				Toast.makeText(a, initMsg, Toast.LENGTH_LONG).show();
			}
			a.finish();
		}
	}
	
	public CaptureProgressListener(final
		GardeRenActivity activity) {
		this.activity = activity;
	}
}
