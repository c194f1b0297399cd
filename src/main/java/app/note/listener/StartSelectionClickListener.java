/*
 * Click handler that starts note selection only while mSearchViewComponent is not shown. It
 * switches the fragment into selection mode and plays a YoYo ZoomIn on mFloatButtonDelete, whose
 * end callback is given the fragment.
 */
package app.note.listener;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.ui.note.NoteFragment;

/**
 * Starts selection mode and zooms the delete button in.
 */
public final class StartSelectionClickListener
	implements View.OnClickListener {
	public final NoteFragment fragment;
	
	@Override
	public final void onClick(final View view) {
		// Does nothing while the search view is shown.
		if (!this.fragment.mSearchViewComponent.isShown()) {
			// setSelectionMode(true) runs before the animation starts, so the mode change does not
			// wait for the 300 ms zoom.
			fragment.setSelectionMode(true);
			// 300 ms zoom; the button is made visible only when the zoom ends.
			YoYo.with(Techniques.ZoomIn)
			.duration(300L)
			.onEnd(
				new ShowDeleteButtonAfterZoomCallback(
					this.fragment
				)
			).playOn(
				this.fragment.mFloatButtonDelete
			);
		}
	}
	
	public StartSelectionClickListener(
		final NoteFragment fragment) {
		this.fragment = fragment;
	}
}
