/*
 * A ViewModel that holds only the repository, which it fetches from AppPreferences when created.
 */
package app.note.viewmodel;

import androidx.lifecycle.ViewModel;

import common.prefs.AppPreferences;
import app.data.repository.Repository;

public class NoteListViewModel
		extends ViewModel {
	
	public NoteListViewModel() {
		repository = AppPreferences.getRepository();
	}
	
	
	public Repository repository;
	
}
