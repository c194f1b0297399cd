/*
 * A ViewModel holding note screen state. The search query and sort key start empty, selection mode
 * starts off, note starts null, and the repository comes from AppPreferences.
 */
package app.note.viewmodel;

import androidx.lifecycle.ViewModel;

import common.prefs.AppPreferences;
import common.app.core.data.model.NoteItem;
import app.data.repository.Repository;

public class NoteViewModel extends ViewModel {
	
	public NoteViewModel() {
		searchQuery = "";
		sortKey = "";
		selectionMode = false;
		repository = AppPreferences.getRepository();
	}
	
	public String         searchQuery;
	public String         sortKey;
	public boolean        selectionMode;
	public NoteItem       note;
	public Repository repository;

}
