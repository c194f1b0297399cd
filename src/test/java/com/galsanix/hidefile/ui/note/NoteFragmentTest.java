/*
 * Robolectric tests that drive the notes list and the note editor inside a real MainActivity, and
 * that call the date comparator, the search filter and the row binding directly. Notes are written
 * to and read from the app database on a separate single-thread executor (insert, rows, queryAll),
 * while the screen only moves forward when the main looper is idled. waitFor alternates looper
 * idling with short real sleeps, so database and background results can reach the adapter before a
 * check. openNotes navigates to the list and waits for the expected row count, which is why later
 * row lookups find laid-out view holders.
 */
package com.galsanix.hidefile.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.TestDatabase;
import com.galsanix.hidefile.database.AppDataLocal;
import com.galsanix.hidefile.ui.note.adapter.ListNoteAdapter;
import com.galsanix.hidefile.ui.note.adapter.NoteFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.note.listener.NoteDateComparator;
import common.app.core.data.model.NoteItem;

/**
 * The notes screen (nav_note) and the note editor (nav_note_detail), opened in MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteFragmentTest {
    /**
     * Times in milliseconds: MINUTE is 60 × 1000 = 60,000 and DAY is 24 × 60 × 60,000 =
     * 86,400,000. Tests use them to place note ids and dates relative to the current time.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long DAY = 24 * 60 * MINUTE;

    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its navController is
        // ready before any test navigates.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Runs after every test, so the database opened through the activity is closed before the
        // next test builds a new one.
        TestDatabase.close();
    }

    // ---- jobs ----

    @Test
    public void listShowsNoNoteTextThenNotesNewestFirstWithTitleContentAndTime() throws Exception {
        // openNotes(0) has already waited for an empty adapter; the waitFor then waits for the
        // empty-list text to become visible.
        NoteFragment notes = openNotes(0);
        waitFor(() -> notes.tvNoNote.getVisibility() == View.VISIBLE);
        long now = System.currentTimeMillis();
        // The id acts as the creation time, and date is the last edit time, with 0 meaning never
        // edited. "Edited" was created 10 days ago but edited 2 hours ago, so it sorts above "Old"
        // (3 days). Its time label comes from the edit: "2 hours ago" against "3 days ago".
        insert(note(now - 3 * DAY, "Old", "first", 0));
        insert(note(now - 10 * DAY, "Edited", "second", now - 2 * 60 * MINUTE));
        // The notes are inserted after the list is open and reach the adapter without navigating
        // again.
        waitFor(() -> notes.adapter.getItemCount() == 2);
        assertEquals(View.GONE, notes.tvNoNote.getVisibility());
        assertRow(notes, 0, "Edited", "second", "2 " + activity.getString(R.string.lb_hour_ago));
        assertRow(notes, 1, "Old", "first", "3 " + activity.getString(R.string.lb_day_ago));
    }

    @Test
    public void listAndGridButtonsSwitchTheLayout() {
        NoteFragment notes = openNotes(0);
        // The list starts with a non-grid layout manager, and the two buttons swap it in both
        // directions.
        assertFalse(notes.rcvNote.getLayoutManager() instanceof GridLayoutManager);
        click(notes.imvGrid);
        assertTrue(notes.rcvNote.getLayoutManager() instanceof GridLayoutManager);
        click(notes.imvList);
        assertFalse(notes.rcvNote.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void searchFiltersByTitleOrContentAndClosingRestoresTheList() throws Exception {
        insert(note(1000, "Shopping", "milk", 0));
        insert(note(2000, "Ideas", "buy a boat", 0));
        insert(note(3000, "Trip", "train", 0));
        NoteFragment notes = openNotes(3);
        click(notes.requireView().findViewById(R.id.imv_search));
        assertEquals(View.VISIBLE, notes.mSearchViewComponent.getVisibility());
        // "SHOP" matches the title "Shopping" despite the different case.
        notes.mSearchViewComponent.edtSearch.setText("SHOP");
        waitFor(() -> notes.adapter.getItemCount() == 1);
        assertEquals("Shopping", notes.adapter.visibleNotes.get(0).title);
        // "boat" appears only in the content of "Ideas", so a content match is enough.
        notes.mSearchViewComponent.edtSearch.setText("boat");
        waitFor(() -> notes.adapter.getItemCount() == 1 && "Ideas".equals(notes.adapter.visibleNotes.get(0).title));
        // Closing search hides the search bar and brings back all three notes.
        click(notes.requireView().findViewById(R.id.im_back_search));
        assertEquals(View.GONE, notes.mSearchViewComponent.getVisibility());
        waitFor(() -> notes.adapter.getItemCount() == 3);
    }

    @Test
    public void longPressSelectsAndConfirmedDeleteRemovesTheSelectedNotes() throws Exception {
        insert(note(1000, "A", "a", 0));
        insert(note(2000, "B", "b", 0));
        insert(note(3000, "C", "c", 0));
        NoteFragment notes = openNotes(3);
        // performLongClick returns true only when a long-click handler consumed it. idleFor then
        // runs 500 ms of looper time, so delayed UI work has finished before the toolbar and
        // delete button are checked.
        assertTrue(row(notes, 0).performLongClick());
        idleFor(500);
        assertTrue(notes.adapter.selectMode);
        assertEquals(View.VISIBLE, notes.mToolbar.getVisibility());
        assertEquals(View.VISIBLE, notes.mFloatButtonDelete.getVisibility());
        // In select mode a row tap changes the selection instead of opening the editor.
        // selectedPositions holds adapter positions in the order they were tapped.
        click(row(notes, 0));
        click(row(notes, 2));
        assertEquals(Arrays.asList(0, 2), notes.selectedPositions);
        // The list is newest first (ids 3000, 2000, 1000, all undated), so positions 0 and 2 are C
        // and A, and only B should remain.
        confirmDelete(notes);
        waitFor(() -> rows().size() == 1 && notes.adapter.getItemCount() == 1);
        assertEquals("B", rows().get(0).title);
        assertEquals(activity.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        // A finished delete also ends select mode and empties the selection.
        assertFalse(notes.adapter.selectMode);
        assertTrue(notes.selectedPositions.isEmpty());
    }

    @Test
    public void deleteWithNothingSelectedShowsItsMessageAndDeletesNothing() throws Exception {
        insert(note(1000, "A", "a", 0));
        NoteFragment notes = openNotes(1);
        // The select icon enters select mode without selecting any row.
        click(notes.requireView().findViewById(R.id.imv_select));
        idleFor(500);
        assertTrue(notes.adapter.selectMode);
        // The confirmation dialog still appears; the empty-selection message only comes after OK
        // is tapped.
        confirmDelete(notes);
        assertEquals(activity.getString(R.string.must_select_one_item), ShadowToast.getTextOfLatestToast());
        // settle waits 300 ms of real time and then idles, so a database delete started by mistake
        // would have landed before the rows are counted.
        settle();
        assertEquals(1, rows().size());
    }

    @Test
    public void leavingSelectionClearsItAndHidesTheDeleteButton() throws Exception {
        insert(note(1000, "A", "a", 0));
        insert(note(2000, "B", "b", 0));
        NoteFragment notes = openNotes(2);
        click(notes.requireView().findViewById(R.id.imv_select));
        idleFor(500);
        click(row(notes, 1));
        assertEquals(Arrays.asList(1), notes.selectedPositions);
        // Back first leaves select mode, and the app stays on the notes screen instead of
        // navigating away.
        activity.onBackPressed();
        idleFor(500);
        assertEquals(R.id.nav_note, activity.navController.getCurrentDestination().getId());
        assertFalse(notes.adapter.selectMode);
        assertTrue(notes.selectedPositions.isEmpty());
        assertEquals(View.GONE, notes.mToolbar.getVisibility());
        assertEquals(View.GONE, notes.mFloatButtonDelete.getVisibility());
        // Each row's selection radio button is hidden again.
        assertEquals(View.GONE, row(notes, 1).findViewById(R.id.rd_select).getVisibility());
    }

    @Test
    public void newNoteButtonOpensTheEditorAndSaveInsertsTheNote() {
        NoteFragment notes = openNotes(0);
        // The add button opens the editor destination, and Save pops back to the list.
        click(notes.mFloatButton);
        NoteDetailFragment editor = (NoteDetailFragment) current();
        assertEquals(R.id.nav_note_detail, activity.navController.getCurrentDestination().getId());
        editor.edtTitle.setText("Groceries");
        editor.edtContent.setText("eggs, bread");
        click(editor.requireView().findViewById(R.id.btn_save_note));
        waitFor(() -> activity.navController.getCurrentDestination().getId() == R.id.nav_note);
        NoteFragment list = (NoteFragment) current();
        waitFor(() -> list.adapter.getItemCount() == 1);
        NoteItem saved = rows().get(0);
        assertEquals("Groceries", saved.title);
        assertEquals("eggs, bread", saved.content);
        // A new note gets a positive id and a date no earlier than its id; both are set when the
        // note is saved.
        assertTrue(saved.id > 0 && saved.date >= saved.id);
    }

    @Test
    public void tappingANoteOpensItForEditingAndSaveUpdatesItsRow() throws Exception {
        insert(note(1000, "Old title", "text", 0));
        NoteFragment notes = openNotes(1);
        // Outside select mode a row tap opens the editor with the note's title and content filled
        // in.
        click(row(notes, 0));
        NoteDetailFragment editor = (NoteDetailFragment) current();
        assertEquals("Old title", editor.edtTitle.getText().toString());
        assertEquals("text", editor.edtContent.getText().toString());
        editor.edtTitle.setText("New title");
        click(editor.requireView().findViewById(R.id.btn_save_note));
        waitFor(() -> activity.navController.getCurrentDestination().getId() == R.id.nav_note);
        waitFor(() -> "New title".equals(rows().get(0).title));
        assertEquals(1, rows().size());
        // Saving an existing note updates the same row: the id stays 1000 and the date becomes the
        // edit time, which is greater than 1000.
        assertEquals(1000, rows().get(0).id);
        assertTrue(rows().get(0).date > 1000);
    }

    // ---- rules the jobs rest on ----

    @Test
    public void comparatorPutsNewestFirstAndUsesTheIdWhenThereIsNoDate() {
        // The sort key is the date, or the id when the date is 0: edited 5000, undated 4000, old
        // 300. Descending order gives edited, undated, old; old's id of 200 is never used because
        // its date is set.
        NoteItem edited = note(100, "edited", "", 5000);
        NoteItem undated = note(4000, "undated", "", 0);
        NoteItem old = note(200, "old", "", 300);
        List<NoteItem> list = new ArrayList<>(Arrays.asList(old, undated, edited));
        list.sort(new NoteDateComparator(null));
        assertEquals(Arrays.asList(edited, undated, old), list);
    }

    @Test
    public void filterMatchesTitleIgnoringCaseOrContentAndEmptyQueryGivesAll() {
        List<NoteItem> all = new ArrayList<>(Arrays.asList(note(1, "Hello", "x", 0), note(2, "Other", "say hello", 0),
                note(3, "Third", "nothing", 0)));
        ListNoteAdapter adapter = new ListNoteAdapter(all, new ArrayList<>());
        NoteFilter filter = new NoteFilter(adapter);
        // performFiltering is called directly on the test thread and only builds the results.
        var results = filter.performFiltering("hello");
        // the worker thread's filtering leaves the shown list to publishResults, on the main thread
        assertEquals(all, adapter.visibleNotes);
        // "hello" matches the title "Hello" case-insensitively, and the content "say hello" of the
        // second note.
        filter.publishResults("hello", results);
        assertEquals(Arrays.asList(all.get(0), all.get(1)), adapter.visibleNotes);
        // "HELLO" keeps only the title match, so the content match is case-sensitive while the
        // title match is not.
        filter.publishResults("HELLO", filter.performFiltering("HELLO"));
        assertEquals(Arrays.asList(all.get(0)), adapter.visibleNotes);
        // An empty query brings back every note in its original order.
        filter.publishResults("", filter.performFiltering(""));
        assertEquals(all, adapter.visibleNotes);
    }

    @Test
    public void tappingTheRadioButtonItselfSelectsAndTappingAgainDeselects() throws Exception {
        insert(note(1000, "A", "a", 0));
        NoteFragment notes = openNotes(1);
        click(notes.requireView().findViewById(R.id.imv_select));
        // A tap on the radio button itself toggles the selection just as a row tap does, and the
        // button's checked state follows the selection.
        click(row(notes, 0).findViewById(R.id.rd_select));
        assertEquals(Arrays.asList(0), notes.selectedPositions);
        assertTrue(((android.widget.RadioButton) row(notes, 0).findViewById(R.id.rd_select)).isChecked());
        click(row(notes, 0).findViewById(R.id.rd_select));
        assertTrue(notes.selectedPositions.isEmpty());
        assertFalse(((android.widget.RadioButton) row(notes, 0).findViewById(R.id.rd_select)).isChecked());
    }

    @Test
    public void rowShowsTheRelativeTimeAndKeepsNoTextOfARecycledNote() {
        NoteFragment notes = openNotes(0);
        long now = System.currentTimeMillis();
        NoteItem month = note(now - 40 * DAY, "Title", "Content", 0);
        // Expected labels in order: a note 40 days old and never edited shows the yyyy.MM.dd of
        // its id. One edited 1 day and 1 minute ago shows "yesterday", because its date wins over
        // its 30-minute-old id. One 5 minutes and 100 ms old shows "5 minutes ago", whole minutes
        // only. One 1 second old shows "just finished". A future note shows an empty string.
        List<NoteItem> items = new ArrayList<>(Arrays.asList(month, note(now - 30 * MINUTE, "", "", now - DAY - MINUTE),
                note(now - 5 * MINUTE - 100, "", "", 0), note(now - 1000, "", "", 0), note(now + DAY, "", "", 0)));
        ListNoteAdapter adapter = new ListNoteAdapter(items, new ArrayList<>());
        // A single holder is bound five times, as recycling would do. Every bind must overwrite
        // the time, title and content, because a value left over from the previous note would fail
        // the check.
        ListNoteAdapter.ViewHolder holder = adapter.onCreateViewHolder(notes.rcvNote, 0);
        String[] expected = {new SimpleDateFormat("yyyy.MM.dd").format(new Date(month.id)),
                activity.getString(R.string.lb_yesterday), "5 " + activity.getString(R.string.lb_minute_ago),
                activity.getString(R.string.lb_just_finished), ""};
        for (int i = 0; i < items.size(); i++) {
            adapter.onBindViewHolder(holder, i);
            assertEquals(expected[i], holder.tvTime.getText().toString());
            assertEquals(items.get(i).title, holder.tvTitle.getText().toString());
            assertEquals(items.get(i).content, holder.tvContent.getText().toString());
        }
    }

    // ---- helpers ----

    private NoteFragment openNotes(int rows) {
        // navigate only queues the fragment transaction; idle runs it so the new fragment exists.
        activity.navController.navigate(R.id.nav_note);
        idle();
        NoteFragment notes = (NoteFragment) current();
        // The notes load asynchronously, so the caller's expected count is awaited before any row
        // is used.
        waitFor(() -> notes.adapter.getItemCount() == rows);
        return notes;
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the nav host is the destination currently shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void assertRow(NoteFragment notes, int position, String title, String content, String time) {
        View row = row(notes, position);
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(content, ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(time, ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
    }

    private static void confirmDelete(NoteFragment notes) {
        // The delete button opens a confirmation dialog. The helper checks its message and then
        // taps OK.
        click(notes.mFloatButtonDelete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(notes.getString(R.string.text_confirm_delete_note),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        click(dialog.findViewById(R.id.tv_ok));
    }

    private static View row(NoteFragment notes, int position) {
        // Idling first lets pending layout passes create holders. findViewHolderForAdapterPosition
        // returns null for a position that is not laid out, hence the assertNotNull.
        idle();
        RecyclerView.ViewHolder holder = notes.rcvNote.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static NoteItem note(long id, String title, String content, long date) {
        NoteItem note = new NoteItem();
        note.id = id;
        note.title = title;
        note.content = content;
        note.date = date;
        return note;
    }

    private static void insert(NoteItem note) throws Exception {
        // Database calls run off the main thread, and the caller waits for them. get() rethrows
        // any failure wrapped in an ExecutionException.
        onDbThread(() -> {
            AppDataLocal.instance.getDao().insertNote(note);
            return null;
        });
    }

    private static List<NoteItem> rows() {
        try {
            // Checked exceptions become AssertionError, so rows() can be called inside waitFor
            // lambdas.
            return onDbThread(NoteFragmentTest::queryAll);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<NoteItem> queryAll() {
        // Columns are read by index 0 to 3 as id, title, content and date, which relies on the
        // notes table's column order. Rows come back in ascending id order, not newest first as on
        // screen.
        android.database.Cursor cursor = AppDataLocal.instance.query("SELECT * FROM notes ORDER BY noteId", null);
        List<NoteItem> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(note(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
        }
        cursor.close();
        return rows;
    }

    private static <T> T onDbThread(Callable<T> work) throws Exception {
        // get() blocks the test thread until the task has finished.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran, so a view without a handler
        // fails here.
        assertTrue(view.performClick());
        idle();
    }

    private static void settle() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    private static void idle() {
        // Runs every task that is due now on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        // Advances the looper clock by the given time, so delayed posts within it also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 300 checks with 10 ms sleeps, about 3 s plus idling time. After that comes one
        // final idle and a hard assert.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        assertTrue(condition.getAsBoolean());
    }
}
