package app.main.core.ui.note.adapter;

import android.view.View;

import com.galsanix.hidefile.ui.note.NoteFragment;
import com.galsanix.hidefile.ui.note.adapter.ListNoteAdapter;

/**
 * Adds or removes the clicked item's position in the fragment's selection.
 */
public final class NoteSelectClickListener
	implements View.OnClickListener {
	public final ListNoteAdapter.ViewHolder
		holder;
	
	// toggles the item's position in the fragment's selection
	@Override
	public final void onClick(
		final View view
	) {
		ListNoteAdapter.OnItemClickListener listener = this.holder.adapter
			.itemClickListener;
		// Without an item click listener, the click does nothing.
		if (listener != null) {
			Integer position = this.holder.getAdapterPosition();
			// A position already in the selection means the item is selected, so this click removes
			// it. (A tap on the radio button checks it before this runs, so its state is not used.)
			if (((NoteFragment.NoteItemClickListener) listener).fragment.selectedPositions.contains(position)) {
				NoteFragment.NoteItemClickListener noteListener =
					(NoteFragment.NoteItemClickListener) listener;
				noteListener.fragment.selectedPositions.remove(position);
			} else {
				// Scans first so a position is not added twice.
				boolean isExist = false;
				NoteFragment.NoteItemClickListener noteListener =
					(NoteFragment.NoteItemClickListener) listener;
				for (Integer p : noteListener.fragment.selectedPositions) {
					if (p == position) {
						isExist = true;
						break;
					}
				}
				
				if (!isExist) {
					noteListener.fragment.selectedPositions.add(
						position);
				}
			}
			// The listener is cast to NoteFragment.NoteItemClickListener, so any other listener
			// type throws ClassCastException here.
			NoteFragment.NoteItemClickListener noteListener =
				(NoteFragment.NoteItemClickListener) listener;
			noteListener.fragment.adapter.notifyItemChanged(position);
		}
	}
	
	public NoteSelectClickListener(
		final ListNoteAdapter.ViewHolder
			holder) {
		this.holder = holder;
	}
}
