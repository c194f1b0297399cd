/*
 * An animation callback that makes the delete button visible. It reaches the fragment through a
 * NoteItemClickListener instead of holding the fragment directly.
 */
package app.note.listener;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.ui.note.NoteFragment;

public final class NoteDeleteButtonShowCallback
	implements YoYo.AnimatorCallback {
	public final NoteFragment.NoteItemClickListener
		listener;
	
	@Override
	public final void call(
		Animator animator) {
		this.listener.fragment.mFloatButtonDelete
		.setVisibility(View.VISIBLE);
	}
	
	public NoteDeleteButtonShowCallback(
		final NoteFragment.NoteItemClickListener listener
	) {
		this.listener = listener;
	}
}
