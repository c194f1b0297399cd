/*
 * An animation callback that sets the fragment's floating delete button to GONE when called, which
 * removes it from the layout so it takes no space.
 */
package app.note.listener;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.ui.note.NoteFragment;

public final class HideDeleteButtonCallback
	implements YoYo.AnimatorCallback {
	public final NoteFragment fragment;
	
	@Override
	public final void call(final Animator animator) {
		this.fragment.mFloatButtonDelete
		.setVisibility(View.GONE);
	}
	
	public HideDeleteButtonCallback(
		final NoteFragment fragment
	) {
		this.fragment = fragment;
	}
}
