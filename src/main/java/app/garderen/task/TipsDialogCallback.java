/*
 * Both answers dismiss the dialog first, then pass requestCameraPermission a callable that opens
 * the camera. The confirm path uses GardeRenUpdateCallable and the never-show path uses
 * GardeRenRefreshCallable.
 */
package app.garderen.task;

import com.galsanix.hidefile.ui.garderen.GardeRenActivity;
import com.galsanix.hidefile.ui.vault.dialog.TipsDialog;

/**
 * The tips dialog's answer: either button closes it and opens the camera, once the permission is
 * granted.
 */
public class TipsDialogCallback
	implements TipsDialog.Callback {
	
	public final GardeRenActivity activity;
	public final TipsDialog dialog;
	
	public TipsDialogCallback(
		final GardeRenActivity activity,
		final TipsDialog dialog
	) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onConfirm() {
		dialog.dismiss();
		// Any exception from the permission request is printed and swallowed, and the dialog stays
		// closed.
		try {
			activity.requestCameraPermission(new GardeRenUpdateCallable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfirmNeverShow() {
		dialog.dismiss();
		try {
			activity.requestCameraPermission(new GardeRenRefreshCallable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
