/*
 * Click listener that ignores the clicked view and calls setSearchMode(true) on its fragment every
 * time, so a repeated click just asks for search mode again.
 */
package app.note.listener;

import android.view.View;

import com.galsanix.hidefile.ui.note.NoteFragment;

/**
 * On click, turns on search mode in the fragment.
 */
public final class EnterSearchClickListener
	implements View.OnClickListener {
	public final NoteFragment fragment;
	
	@Override
	public final void onClick(
		final View view) {
		this.fragment.setSearchMode(true);
	}
	
	public EnterSearchClickListener(
		final NoteFragment fragment
	) {
		this.fragment = fragment;
	}
}
