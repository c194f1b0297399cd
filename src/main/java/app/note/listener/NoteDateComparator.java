package app.note.listener;

import common.app.core.data.model.NoteItem;

import com.galsanix.hidefile.ui.note.NoteFragment;

import java.util.Comparator;

/**
 * Orders notes newest first by date.
 */
public final class NoteDateComparator
	implements Comparator<NoteItem> {
	public final NoteFragment fragment;
	
	// newest first; a note without a date falls back to its id
	@Override
	public final int compare(
		NoteItem o1, NoteItem o2) {
		long date1 = o1.date;
		// A date of 0 means no date, so the id stands in as the sort key. A note with date 0 and
		// id 5 sorts as 5.
		if (date1 == 0) {
			date1 = o1.id;
		}
		long date2 = o2.date;
		if (date2 == 0) {
			date2 = o2.id;
		}
		// Arguments are reversed so larger values come first.
		return Long.compare(date2, date1);
	}
	
	public NoteDateComparator(
		final NoteFragment fragment
	) {
		this.fragment = fragment;
	}
}
