package app.note.viewmodel;

import b.p.x;

import app.common.data.provider.AppPreferences;
import app.main.core.data.model.NoteItem;
import app.main.core.data.repository.Repository;

/**
 * Holds the note screen's state; strings start empty rather than null.
 */
public class NoteViewModel extends x {
	
	public NoteViewModel() {
		searchQuery = "";
		sortKey = "";
		selectionMode = false;
		// The repository is read once, at construction.
		repository = AppPreferences.getRepository();
	}
	
	public String         searchQuery;
	public String         sortKey;
	public boolean        selectionMode;
	public NoteItem       note;
	public Repository repository;

}
