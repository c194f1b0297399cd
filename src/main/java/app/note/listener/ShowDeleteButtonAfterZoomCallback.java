package app.note.listener;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.ui.note.NoteFragment;

/**
 * Ends the zoom-in animation started by StartSelectionClickListener by making the delete button
 * visible.
 */
public final class ShowDeleteButtonAfterZoomCallback
	implements YoYo.AnimatorCallback {
	public final NoteFragment fragment;
	
	@Override
	public final void call(final Animator animator) {
		this.fragment.mFloatButtonDelete
		.setVisibility(View.VISIBLE);
	}
	
	public ShowDeleteButtonAfterZoomCallback(
		final NoteFragment fragment
	) {
		this.fragment = fragment;
	}
}
