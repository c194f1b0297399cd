/*
 * Does the same as the refresh callable: when called, it opens the camera through the parent
 * callback's activity and returns null.
 */
package app.garderen.task;

import java.util.concurrent.Callable;

public final class GardeRenUpdateCallable
	implements Callable<Void> {
	public final TipsDialogCallback parent;
	
	@Override
	public final Void call() {
		this.parent.activity.launchCamera();
		return null;
	}
	
	public GardeRenUpdateCallable(
		final TipsDialogCallback parent
	) {
		this.parent = parent;
	}
}
