/*
 * Copies each new note list into the adapter and shows the no-notes label only when the list is
 * empty. It then sorts the notes newest first with NoteDateComparator.
 */
package app.note.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.galsanix.hidefile.ui.note.NoteFragment;

import common.app.core.data.model.NoteItem;

import java.util.Collections;
import java.util.List;

public final class NoteListObserver
	implements Observer<List<NoteItem>> {
	public final NoteFragment fragment;
	
	@Override
	public final void onChanged(List<NoteItem> notes) {
		this.fragment.adapter.visibleNotes.clear();
		this.fragment.adapter.visibleNotes.addAll(notes);
		this.fragment.adapter.notifyDataSetChanged();
		this.fragment.tvNoNote.setVisibility(
			this.fragment.adapter.visibleNotes.isEmpty() ?
				View.VISIBLE :
				View.GONE
			);
		// Sorting runs after the first notify, so the adapter is notified a second time to show
		// the sorted order.
		Collections.sort(
			this.fragment.adapter.visibleNotes,
			new NoteDateComparator(this.fragment)
		);
		this.fragment.adapter.notifyDataSetChanged();
	}
	
	public NoteListObserver(final NoteFragment fragment) {
		this.fragment = fragment;
	}
}
