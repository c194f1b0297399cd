/*
 * An animation callback that sets the fragment's floating delete button to VISIBLE when called,
 * reversing HideDeleteButtonCallback's GONE.
 */
package app.note.listener;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.ui.note.NoteFragment;

public final class ShowDeleteButtonCallback
	implements YoYo.AnimatorCallback {
	public final NoteFragment fragment;
	
	@Override
	public final void call(final Animator animator) {
		this.fragment.mFloatButtonDelete
		.setVisibility(View.VISIBLE);
	}
	
	public ShowDeleteButtonCallback(
		final NoteFragment fragment
	) {
		this.fragment = fragment;
	}
}
