/*
 * Concrete Room database over four tables: notes, browser, ResultCalculator and question.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates those
 * tables at schema version 1. It then hands a helper configuration to the factory held in the Room
 * configuration. createInvalidationTracker registers the same four table names so Room can report
 * changes to observers. clearAllTables empties the four tables in one transaction, then
 * checkpoints the log and compacts the file, while getDao lazily creates a single AppDao_Impl per
 * database.
 */
package com.galsanix.hidefile.database;

import android.content.Context;

import app.core.data.database.dao.AppDao;
import app.core.data.database.dao.AppDao_Impl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDataLocal_Impl extends AppDataLocal {
    /**
     * Written only under the lock in getDao; volatile so a thread reading it outside the lock sees
     * a fully constructed DAO.
     */
    public volatile AppDao _dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _config) {
        // The 1 given to the delegate is the schema version; the two strings after the delegate
        // are the identity hash checked against room_master_table on open and a legacy hash also
        // accepted there.
        RoomOpenHelper _supportSQLiteOpenHelper = new RoomOpenHelper(_config, new RoomOpenHelper.Delegate(1) {
            // Creates all tables and stores the schema identity hash
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and nullability here must agree with the TableInfo expectations in
                // onValidateSchema, or opening an existing file fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`noteId` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `date_update` INTEGER NOT NULL, PRIMARY KEY(`noteId`))");
                // browser is keyed by the base_url text, so two rows cannot share one URL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `browser` (`base_url` TEXT NOT NULL, `icon` TEXT, `title` TEXT, `color` INTEGER NOT NULL, PRIMARY KEY(`base_url`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ResultCalculator` (`id` INTEGER NOT NULL, `result` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER NOT NULL, `question` TEXT, `answer` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash must equal the identity hash passed to RoomOpenHelper below, or
                // the identity check on open rejects the database.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0e269b548a985af1788a4c55d3e90e60')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `notes`");
                _db.execSQL("DROP TABLE IF EXISTS `browser`");
                _db.execSQL("DROP TABLE IF EXISTS `ResultCalculator`");
                _db.execSQL("DROP TABLE IF EXISTS `question`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            // Keeps the open database and starts the invalidation tracker on it
            @Override
            protected void onOpen(SupportSQLiteDatabase _db) {
                // Storing the handle in mDatabase before tracking starts lets later database calls
                // use this open connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            // Compares each existing table with the expected schema
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<>(4);
                // Example: noteId is INTEGER, not null, at primary key position 1; title below is
                // nullable with position 0, meaning it is not part of the key.
                _columnsNotes.put("noteId", new TableInfo.Column("noteId", "INTEGER", true, 1, null, 1));
                _columnsNotes.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsNotes.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsNotes.put("date_update", new TableInfo.Column("date_update", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesNotes = new HashSet<>(0);
                TableInfo _infoNotes = new TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
                // TableInfo.read loads the columns, foreign keys and indices of the table as it
                // exists in the file; equality with the expected info decides the result.
                TableInfo _existingNotes = TableInfo.read(_db, "notes");
                if (!_infoNotes.equals(_existingNotes)) {
                    // The failure message names the table and its entity class and prints both the
                    // expected and the found layouts.
                    return new RoomOpenHelper.ValidationResult(false, "notes(com.galsanix.hidefile.database.entity.Note).\n Expected:\n" + _infoNotes + "\n Found:\n" + _existingNotes);
                }
                HashMap<String, TableInfo.Column> _columnsBrowser = new HashMap<>(4);
                _columnsBrowser.put("base_url", new TableInfo.Column("base_url", "TEXT", true, 1, null, 1));
                _columnsBrowser.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                _columnsBrowser.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsBrowser.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysBrowser = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesBrowser = new HashSet<>(0);
                TableInfo _infoBrowser = new TableInfo("browser", _columnsBrowser, _foreignKeysBrowser, _indicesBrowser);
                TableInfo _existingBrowser = TableInfo.read(_db, "browser");
                if (!_infoBrowser.equals(_existingBrowser)) {
                    return new RoomOpenHelper.ValidationResult(false, "browser(com.galsanix.hidefile.database.entity.BrowserModel).\n Expected:\n" + _infoBrowser + "\n Found:\n" + _existingBrowser);
                }
                HashMap<String, TableInfo.Column> _columnsResultCalculator = new HashMap<>(2);
                _columnsResultCalculator.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsResultCalculator.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysResultCalculator = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesResultCalculator = new HashSet<>(0);
                TableInfo _infoResultCalculator = new TableInfo("ResultCalculator", _columnsResultCalculator, _foreignKeysResultCalculator, _indicesResultCalculator);
                TableInfo _existingResultCalculator = TableInfo.read(_db, "ResultCalculator");
                if (!_infoResultCalculator.equals(_existingResultCalculator)) {
                    return new RoomOpenHelper.ValidationResult(false, "ResultCalculator(com.galsanix.hidefile.database.entity.ResultCalculator).\n Expected:\n" + _infoResultCalculator + "\n Found:\n" + _existingResultCalculator);
                }
                HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<>(3);
                _columnsQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsQuestion.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
                _columnsQuestion.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesQuestion = new HashSet<>(0);
                TableInfo _infoQuestion = new TableInfo("question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
                TableInfo _existingQuestion = TableInfo.read(_db, "question");
                if (!_infoQuestion.equals(_existingQuestion)) {
                    return new RoomOpenHelper.ValidationResult(false, "question(com.galsanix.hidefile.database.entity.Question).\n Expected:\n" + _infoQuestion + "\n Found:\n" + _existingQuestion);
                }
                // Reached only when all four tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0e269b548a985af1788a4c55d3e90e60", "e13f9537e2990d3bdee9a543d44e751d");
        final Context _context = _config.context;
        final String _name = _config.name;
        // A missing context is rejected before the helper configuration is built, since the
        // builder needs one.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The RoomOpenHelper is registered as the SQLite callback, so its create, open and
        // validation steps run when the helper from the factory opens the file.
        SupportSQLiteOpenHelper.Configuration _helperConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_supportSQLiteOpenHelper).build();
        return _config.sqliteOpenHelperFactory.create(_helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are declared, so the tracker watches only the four named
        // tables.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notes", "browser", "ResultCalculator", "question");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed, since
        // the deletes block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes commit together; if any throws, setTransactionSuccessful is skipped
            // and endTransaction rolls them back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `notes`");
            _db.execSQL("DELETE FROM `browser`");
            _db.execSQL("DELETE FROM `ResultCalculator`");
            _db.execSQL("DELETE FROM `question`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally whether or not the deletes committed: a full WAL checkpoint moves
            // logged changes into the main file, and the returned cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open; otherwise it shrinks the file after the deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AppDao getDao() {
        // Fast path without locking once the DAO exists.
        if (_dao != null) {
            return _dao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads that both saw null create only one
            // AppDao_Impl.
            if (_dao == null) {
                _dao = new AppDao_Impl(this);
            }
            return _dao;
        }
    }
}
