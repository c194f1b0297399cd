/*
 * Declares every database operation of the app for four tables: the password, notes, browser
 * entries and the recovery question. Writes return nothing. getAllNotes is observed through
 * LiveData, while every other read runs once on the calling thread.
 */
package app.core.data.database.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.data.entity.BrowserData;
import app.data.entity.CalculatorEntry;
import app.data.entity.Question;
import common.app.core.data.model.NoteItem;

import java.util.List;

/**
 * The app's only DAO, returned by AppDataLocal.getDao(). One section per table.
 */
public interface AppDao {
    // calculator
    void insertPassword(CalculatorEntry entry);

    /** Returns the stored password row, or null when none was stored yet. */
    CalculatorEntry getPassword();

    // notes
    /** All rows of table notes, again after every change of the table. */
    LiveData<List<NoteItem>> getAllNotes();

    /**
     * Fails rather than replacing when a note with the same id already exists.
     */
    void insertNote(NoteItem note);

    /** Updates the row with the note's id. */
    void updateNote(NoteItem note);

    /**
     * Deletes every note whose id is in the list. Ids with no matching row are simply skipped.
     */
    void deleteNotes(List<Long> ids);

    // browser
    /** Inserts the entries into table browser; an entry whose address is there already replaces that row. */
    void insertBrowsers(List<BrowserData> items);

    /** Deletes the entry's row (matched by its address) from table browser. */
    void deleteBrowser(BrowserData item);

    /** Runs a query on table browser and returns its rows. */
    List<BrowserData> queryBrowsers(SupportSQLiteQuery query);

    // question
    /** Stores the recovery question; a row with the same id is replaced. */
    void insertQuestion(Question question);

    /** Runs a query on table question and returns its first row, or null when there is none. */
    Question queryQuestion(SupportSQLiteQuery query);
}
