/*
 * Implements AppDao on a RoomDatabase using raw SQL and Room's adapter and cursor helpers. Each
 * write first asserts that no suspending transaction is open and then runs inside
 * runInTransaction. Reads query the database directly and close their cursor in finally. Entity
 * fields are bound by position to each statement's placeholders, and bindText turns null strings
 * into SQL NULL. getAllNotes alone is lazy: it returns LiveData that reruns its query whenever
 * table notes changes.
 */
package app.core.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.BrowserData;
import app.data.entity.CalculatorEntry;
import app.data.entity.Question;
import common.app.core.data.model.NoteItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Hand-written implementation of {@link AppDao} over AppDataLocal. One section per table.
 */
public final class AppDao_Impl implements AppDao {
    /**
     * Every statement and transaction of this class goes through this database.
     */
    public final RoomDatabase database;

    // calculator
    private final EntityInsertionAdapter<CalculatorEntry> insertionAdapterOfCalculatorEntry;

    public AppDao_Impl(RoomDatabase database) {
        this.database = database;
        // calculator
        this.insertionAdapterOfCalculatorEntry = new EntityInsertionAdapter<CalculatorEntry>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE combined with the fixed id from CalculatorEntry makes a new password
                // overwrite the stored row. The password field goes into column result.
                return "INSERT OR REPLACE INTO `ResultCalculator` (`id`,`result`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CalculatorEntry value) {
                // Positions 1 and 2 follow the column order id, result of the query above.
                stmt.bindLong(1, value.id);
                bindText(stmt, 2, value.password);
            }
        };
    }

    // calculator
    @Override
    public void insertPassword(CalculatorEntry entry) {
        // Room throws here if the calling thread holds a suspending transaction, because a
        // blocking write must not run inside one.
        database.assertNotSuspendingTransaction();
        database.runInTransaction(() -> {
            insertionAdapterOfCalculatorEntry.insert(entry);
        });
    }

    @Override
    public CalculatorEntry getPassword() {
        // LIMIT 1 reads a single row, since the table keeps one row under the fixed id. acquire
        // takes a pooled query that has no arguments.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ResultCalculator LIMIT 1", 0);
        database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, and null means no cancellation signal
        // is used.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // An empty table gives null rather than an entry.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The constructor sets id to PASSWORD_ID, so the stored id is read next and overwrites
            // it.
            final CalculatorEntry entry = new CalculatorEntry(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "result")));
            entry.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
            return entry;
        } finally {
            // Both the cursor and the pooled statement are released even when a missing column
            // makes getColumnIndexOrThrow throw.
            cursor.close();
            statement.release();
        }
    }

    // notes
    @Override
    public LiveData<List<NoteItem>> getAllNotes() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM notes", 0);
        // The LiveData reruns call whenever table notes is invalidated. false means the query does
        // not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<List<NoteItem>>() {
            @Override
            public List<NoteItem> call() {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Column indexes are looked up once per run, before the loop, and a missing
                    // column throws.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "noteId");
                    final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    final int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_update");
                    // getCount sizes the list up front. An empty table yields an empty list, never
                    // null.
                    final List<NoteItem> rows = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final NoteItem note = new NoteItem();
                        // Column noteId fills the id and column date_update fills the date.
                        note.id = cursor.getLong(idIndex);
                        note.title = cursor.getString(titleIndex);
                        note.content = cursor.getString(contentIndex);
                        note.date = cursor.getLong(dateIndex);
                        rows.add(note);
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public void insertNote(NoteItem note) {
        database.assertNotSuspendingTransaction();
        database.runInTransaction(() -> {
            new EntityInsertionAdapter<NoteItem>(database) {
                @Override
                public String createQuery() {
                    // OR ABORT means a duplicate noteId makes the statement fail, and the
                    // transaction rolls back instead of replacing the row.
                    return "INSERT OR ABORT INTO `notes` (`noteId`,`title`,`content`,`date_update`) VALUES (?,?,?,?)";
                }

                @Override
                public void bind(SupportSQLiteStatement stmt, NoteItem value) {
                    // bindNote fills positions 1 to 4 in the column order of this INSERT.
                    bindNote(stmt, value);
                }
            }.insert(note);
        });
    }

    @Override
    public void updateNote(NoteItem note) {
        database.assertNotSuspendingTransaction();
        database.runInTransaction(() -> {
            new EntityDeletionOrUpdateAdapter<NoteItem>(database) {
                @Override
                public String createQuery() {
                    // noteId is written back with its own value and also matches the WHERE clause,
                    // so in effect only title, content and date change.
                    return "UPDATE OR ABORT `notes` SET `noteId` = ?,`title` = ?,`content` = ?,`date_update` = ? WHERE `noteId` = ?";
                }

                @Override
                public void bind(SupportSQLiteStatement stmt, NoteItem value) {
                    bindNote(stmt, value);
                    // Position 5 is the WHERE noteId. Positions 1 to 4 come from bindNote.
                    stmt.bindLong(5, value.id);
                }
            }.handle(note);
        });
    }

    /**
     * bindString does not take null, so a null value is bound as SQL NULL instead.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Shared by insert and update, so both bind noteId, title, content and date_update in the same
     * order.
     */
    private static void bindNote(SupportSQLiteStatement stmt, NoteItem value) {
        stmt.bindLong(1, value.id);
        bindText(stmt, 2, value.title);
        bindText(stmt, 3, value.content);
        stmt.bindLong(4, value.date);
    }

    @Override
    public void deleteNotes(List<Long> ids) {
        database.assertNotSuspendingTransaction();
        final StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("DELETE FROM notes WHERE noteId IN (");
        // Adds one comma-separated placeholder per id. With ids 3, 7 and 9 the statement becomes
        // DELETE FROM notes WHERE noteId IN (?,?,?).
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        // The statement is compiled and bound outside the transaction. Only its execution runs
        // inside.
        final SupportSQLiteStatement stmt = database.compileStatement(sql.toString());
        int index = 1;
        for (Long id : ids) {
            // Placeholders start at 1, not 0. A null element in ids fails when it is unboxed to
            // long.
            stmt.bindLong(index++, id);
        }
        database.runInTransaction(() -> {
            stmt.executeUpdateDelete();
        });
    }

    // browser
    @Override
    public void insertBrowsers(List<BrowserData> items) {
        database.assertNotSuspendingTransaction();
        database.runInTransaction(() -> {
            new EntityInsertionAdapter<BrowserData>(database) {
                @Override
                public String createQuery() {
                    // OR REPLACE on the primary key base_url: inserting an address that is already
                    // stored replaces the whole row, including its icon and colour.
                    return "INSERT OR REPLACE INTO `browser` (`base_url`,`icon`,`title`,`color`) VALUES (?,?,?,?)";
                }

                @Override
                public void bind(SupportSQLiteStatement stmt, BrowserData value) {
                    bindText(stmt, 1, value.url);
                    bindText(stmt, 2, value.iconName);
                    bindText(stmt, 3, value.title);
                    stmt.bindLong(4, value.color);
                }
            }.insert(items);
        });
    }

    @Override
    public void deleteBrowser(BrowserData item) {
        database.assertNotSuspendingTransaction();
        database.runInTransaction(() -> {
            new EntityDeletionOrUpdateAdapter<BrowserData>(database) {
                @Override
                public String createQuery() {
                    // Only the address is bound, because rows are matched by primary key. The
                    // item's title, icon and colour play no part.
                    return "DELETE FROM `browser` WHERE `base_url` = ?";
                }

                @Override
                public void bind(SupportSQLiteStatement stmt, BrowserData value) {
                    bindText(stmt, 1, value.url);
                }
            }.handle(item);
        });
    }

    @Override
    public List<BrowserData> queryBrowsers(SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        // The caller's query decides filter and order. It must return all four columns, or
        // getColumnIndexOrThrow throws.
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "base_url");
            final int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            final List<BrowserData> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor picks a colour from the address. The stored colour is then read
                // and set, so the saved value wins.
                final BrowserData item = new BrowserData(cursor.getString(urlIndex), cursor.getString(titleIndex), cursor.getString(iconIndex));
                item.color = cursor.getInt(colorIndex);
                rows.add(item);
            }
            return rows;
        } finally {
            cursor.close();
        }
    }

    // question
    @Override
    public void insertQuestion(Question question) {
        database.assertNotSuspendingTransaction();
        database.runInTransaction(() -> {
            new EntityInsertionAdapter<Question>(database) {
                @Override
                public String createQuery() {
                    // OR REPLACE with the fixed QUESTION_ID keeps a single row, and a new question
                    // overwrites the old one.
                    return "INSERT OR REPLACE INTO `question` (`id`,`question`,`answer`) VALUES (?,?,?)";
                }

                @Override
                public void bind(SupportSQLiteStatement stmt, Question value) {
                    stmt.bindLong(1, value.id);
                    bindText(stmt, 2, value.question);
                    bindText(stmt, 3, value.answer);
                }
            }.insert(question);
        });
    }

    @Override
    public Question queryQuestion(SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        // The query is not released here. Its owner does that, as QueryQuestionCallable does in
        // its finally.
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Only the first row is read, and no row gives null.
            if (!cursor.moveToFirst()) {
                return null;
            }
            final Question row = new Question(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "question")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "answer")));
            // The constructor sets id to QUESTION_ID, and the stored id then replaces it.
            row.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
            return row;
        } finally {
            cursor.close();
        }
    }
}
