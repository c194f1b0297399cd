/*
 * A Callable that opens the camera through the held activity when called and returns null, as
 * Callable<Void> requires.
 */
package app.garderen.task;

import com.galsanix.hidefile.ui.garderen.GardeRenActivity;

import java.util.concurrent.Callable;

public final class GardeRenFinishCallable
	implements Callable<Void> {
	public final GardeRenActivity activity;
	
	@Override
	public final Void call() {
		activity.launchCamera();
		return null;
	}
	
	public GardeRenFinishCallable(final
		GardeRenActivity activity) {
		this.activity = activity;
	}
}
