package app.garderen.task;

import android.util.Pair;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.garderen.GardeRenActivity;

/**
 * Shows copy progress in the activity's progress dialog.
 */
public class CameraCopyObserver
	extends h.a.a.g.a_2 {
	public final GardeRenActivity activity;
	
	public CameraCopyObserver(GardeRenActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void b(Object o) {
		// Each value is a Pair of two Integers, passed as first and second to updateProgress.
		Pair<Integer, Integer> p = (Pair<Integer, Integer>) o;
		this.activity.progressDialog.updateProgress(p.first, p.second);
	}
	
	@Override
	public void c(Throwable e) {
		// On error the dialog is dismissed with no message.
		this.activity.progressDialog.dismiss();
	}
	
	@Override
	public void d() {
		// Both titles are set to the same hide string.
		this.activity.progressDialog.setTitles(
			activity.getResources()
				.getString(R.string.hide),
			activity.getResources()
				.getString(R.string.hide)
		);
	}
}
