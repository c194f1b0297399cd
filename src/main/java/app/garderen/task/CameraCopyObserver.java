/*
 * Drives the activity's progress dialog from the camera-photo import stream. Each onNext passes an
 * Integer pair into the dialog's progress, an error dismisses the dialog, and completion sets both
 * dialog texts to the hide string.
 */
package app.garderen.task;

import android.util.Pair;

import io.reactivex.rxjava3.observers.DisposableObserver;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.garderen.GardeRenActivity;

public class CameraCopyObserver
	extends DisposableObserver {
	public final GardeRenActivity activity;
	
	public CameraCopyObserver(GardeRenActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onNext(Object o) {
		// Each value is a Pair of two Integers, passed as first and second to setProgress.
		Pair<Integer, Integer> p = (Pair<Integer, Integer>) o;
		this.activity.progressDialog.setProgress(p.first, p.second);
	}
	
	@Override
	public void onError(Throwable e) {
		// An error closes the dialog without showing any message.
		this.activity.progressDialog.dismiss();
	}
	
	@Override
	public void onComplete() {
		this.activity.progressDialog.setTexts(
			activity.getResources()
				.getString(R.string.hide),
			activity.getResources()
				.getString(R.string.hide)
		);
	}
}
