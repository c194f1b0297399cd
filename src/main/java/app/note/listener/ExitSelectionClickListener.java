/*
 * A click listener that leaves the note fragment's selection mode, whichever view was clicked.
 */
package app.note.listener;

import android.view.View;

import com.galsanix.hidefile.ui.note.NoteFragment;

public final class ExitSelectionClickListener
	implements View.OnClickListener {
	public final NoteFragment fragment;
	
	@Override
	public final void onClick(
		final View view
	) {
		this.fragment.setSelectionMode(false);
	}
	
	public ExitSelectionClickListener(
		final NoteFragment fragment
	) {
		this.fragment = fragment;
	}
}
