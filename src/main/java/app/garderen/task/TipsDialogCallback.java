package app.garderen.task;

import com.galsanix.hidefile.ui.garderen.GardeRenActivity;
import com.galsanix.hidefile.ui.vault.dialog.TipsDialog;

/**
 * Holds the activity and dialog that the camera callables use.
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
}
