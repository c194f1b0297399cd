package app.note.viewmodel;

import b.p.x;

import app.common.data.provider.AppPreferences;
import app.main.core.data.repository.Repository;

/**
 * Gives the note list access to the repository.
 */
public class NoteListViewModel
		extends x {
	
	public NoteListViewModel() {
		// The repository is fetched once, when the view model is created.
		repository = AppPreferences.getRepository();
	}
	
	
	public Repository repository;
	
}
