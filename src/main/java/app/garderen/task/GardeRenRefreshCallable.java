/*
 * When called, opens the camera through the activity held by the parent TipsDialogCallback and
 * returns null for Void.
 */
package app.garderen.task;

import java.util.concurrent.Callable;

public final class GardeRenRefreshCallable
	implements Callable<Void> {
	public final TipsDialogCallback parent;
	
	@Override
	public final Void call() {
		parent.activity.launchCamera();
		return null;
	}
	
	public GardeRenRefreshCallable(
		final TipsDialogCallback parent
	) {
		this.parent = parent;
	}
}
