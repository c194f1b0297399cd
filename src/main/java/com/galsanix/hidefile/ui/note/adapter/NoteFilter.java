/*
 * Filter for ListNoteAdapter. performFiltering builds the matching subset of adapter.allNotes on a
 * worker thread. publishResults then puts that subset into adapter.visibleNotes and redraws on the
 * main thread.
 */
package com.galsanix.hidefile.ui.note.adapter;

import android.widget.Filter;

import common.app.core.data.model.NoteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter that searches the notes by title or content
 */

public class NoteFilter extends Filter {
  private final ListNoteAdapter adapter;

  @Override
  public void publishResults(CharSequence constraint, Filter.FilterResults results) {
    // The list is cast to ArrayList, so when the query is empty, allNotes must be an ArrayList.
    adapter.visibleNotes = (ArrayList<NoteItem>) results.values;
    adapter.notifyDataSetChanged();
  }

  @Override
  public Filter.FilterResults performFiltering(CharSequence query) {
    String charString = query.toString();
    // Runs on a worker thread, so the adapter's list is only replaced in publishResults.
    List<NoteItem> visibleNotes;
    // An empty query shows every note again by pointing visibleNotes at allNotes.
    if (charString.isEmpty()) {
      visibleNotes = adapter.allNotes;
    } else {
      // A fresh list on each run, so allNotes itself is never changed.
      ArrayList<NoteItem> filteredList = new ArrayList<NoteItem>();
      for (NoteItem noteItem : adapter.allNotes) {
        // match on the title (ignoring case) or on the content
        if (noteItem.title.toLowerCase().contains(charString.toLowerCase())
            || noteItem.content.contains(query)) {
          filteredList.add(noteItem);
        }
      }
      visibleNotes = filteredList;
    }
    FilterResults filterResults = new FilterResults();
    filterResults.values = visibleNotes;
    return filterResults;
  }


  public NoteFilter(ListNoteAdapter adapter)
  {
    super();
    this.adapter = adapter;
  }
}
