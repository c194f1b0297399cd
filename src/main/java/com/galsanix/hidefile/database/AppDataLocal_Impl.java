package com.galsanix.hidefile.database;

import android.content.Context;

import app.core.data.database.dao.AppDao;
import app.core.data.database.dao.AppDao_Impl;
import b.x.g_2;
import b.x.i_2;
import b.x.p.c_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDataLocal_Impl extends AppDataLocal {
    /**
     * Volatile so the unlocked read in getDao never sees a half-built AppDao_Impl published by
     * another thread.
     */
    public volatile AppDao _dao;

    @Override
    public b.z.a.c_2 f(b.x.a_2 _config) {
        i_2 _supportSQLiteOpenHelper = new i_2(_config, new i_2.a_2(1) {
            // Creates all tables and stores the schema identity hash
            @Override
            public void a(b.z.a.b_2 _db) {
                ((b.z.a.f.a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`noteId` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `date_update` INTEGER NOT NULL, PRIMARY KEY(`noteId`))");
                b.z.a.f.a_2 _db2 = (b.z.a.f.a_2) _db;
                _db2.a.execSQL("CREATE TABLE IF NOT EXISTS `browser` (`base_url` TEXT NOT NULL, `icon` TEXT, `title` TEXT, `color` INTEGER NOT NULL, PRIMARY KEY(`base_url`))");
                _db2.a.execSQL("CREATE TABLE IF NOT EXISTS `ResultCalculator` (`id` INTEGER NOT NULL, `result` TEXT, PRIMARY KEY(`id`))");
                _db2.a.execSQL("CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER NOT NULL, `question` TEXT, `answer` TEXT, PRIMARY KEY(`id`))");
                _db2.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at id 42 if this runs again. The hash here
                // is the same string as the first one passed after this callback; change both
                // together.
                _db2.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0e269b548a985af1788a4c55d3e90e60')");
            }

            // Compares each existing table with the expected schema
            @Override
            public i_2.b_2 b(final b.z.a.b_2 _db) {
                // Each entry must mirror the CREATE TABLE above: true where the column is NOT
                // NULL, and 1 only on the primary-key column.
                HashMap<String, c_2.a_2> _columnsNotes = new HashMap<>(4);
                _columnsNotes.put("noteId", new c_2.a_2("noteId", "INTEGER", true, 1, null, 1));
                _columnsNotes.put("title", new c_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsNotes.put("content", new c_2.a_2("content", "TEXT", false, 0, null, 1));
                _columnsNotes.put("date_update", new c_2.a_2("date_update", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are declared, so the existing table must have none
                // either.
                HashSet<c_2.b_2> _foreignKeysNotes = new HashSet<>(0);
                HashSet<c_2.d_2> _indicesNotes = new HashSet<>(0);
                c_2 _infoNotes = new c_2("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
                c_2 _existingNotes = c_2.a(_db, "notes");
                // The first table that differs ends the check; tables after it are not compared.
                // The message carries both schemas.
                if (!_infoNotes.equals(_existingNotes)) {
                    return new i_2.b_2(false, "notes(com.galsanix.hidefile.database.entity.Note).\n Expected:\n" + _infoNotes + "\n Found:\n" + _existingNotes);
                }
                HashMap<String, c_2.a_2> _columnsBrowser = new HashMap<>(4);
                _columnsBrowser.put("base_url", new c_2.a_2("base_url", "TEXT", true, 1, null, 1));
                _columnsBrowser.put("icon", new c_2.a_2("icon", "TEXT", false, 0, null, 1));
                _columnsBrowser.put("title", new c_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsBrowser.put("color", new c_2.a_2("color", "INTEGER", true, 0, null, 1));
                HashSet<c_2.b_2> _foreignKeysBrowser = new HashSet<>(0);
                HashSet<c_2.d_2> _indicesBrowser = new HashSet<>(0);
                c_2 _infoBrowser = new c_2("browser", _columnsBrowser, _foreignKeysBrowser, _indicesBrowser);
                c_2 _existingBrowser = c_2.a(_db, "browser");
                if (!_infoBrowser.equals(_existingBrowser)) {
                    return new i_2.b_2(false, "browser(com.galsanix.hidefile.database.entity.BrowserModel).\n Expected:\n" + _infoBrowser + "\n Found:\n" + _existingBrowser);
                }
                HashMap<String, c_2.a_2> _columnsResultCalculator = new HashMap<>(2);
                _columnsResultCalculator.put("id", new c_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsResultCalculator.put("result", new c_2.a_2("result", "TEXT", false, 0, null, 1));
                HashSet<c_2.b_2> _foreignKeysResultCalculator = new HashSet<>(0);
                HashSet<c_2.d_2> _indicesResultCalculator = new HashSet<>(0);
                c_2 _infoResultCalculator = new c_2("ResultCalculator", _columnsResultCalculator, _foreignKeysResultCalculator, _indicesResultCalculator);
                c_2 _existingResultCalculator = c_2.a(_db, "ResultCalculator");
                if (!_infoResultCalculator.equals(_existingResultCalculator)) {
                    return new i_2.b_2(false, "ResultCalculator(com.galsanix.hidefile.database.entity.ResultCalculator).\n Expected:\n" + _infoResultCalculator + "\n Found:\n" + _existingResultCalculator);
                }
                HashMap<String, c_2.a_2> _columnsQuestion = new HashMap<>(3);
                _columnsQuestion.put("id", new c_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsQuestion.put("question", new c_2.a_2("question", "TEXT", false, 0, null, 1));
                _columnsQuestion.put("answer", new c_2.a_2("answer", "TEXT", false, 0, null, 1));
                HashSet<c_2.b_2> _foreignKeysQuestion = new HashSet<>(0);
                HashSet<c_2.d_2> _indicesQuestion = new HashSet<>(0);
                c_2 _infoQuestion = new c_2("question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
                c_2 _existingQuestion = c_2.a(_db, "question");
                if (!_infoQuestion.equals(_existingQuestion)) {
                    return new i_2.b_2(false, "question(com.galsanix.hidefile.database.entity.Question).\n Expected:\n" + _infoQuestion + "\n Found:\n" + _existingQuestion);
                }
                // Reached only when all four tables match.
                return new i_2.b_2(true, null);
            }
        }, "0e269b548a985af1788a4c55d3e90e60", "e13f9537e2990d3bdee9a543d44e751d");
        final Context _context = _config.b;
        final String _name = _config.c;
        // Checked before the helper is built, so a missing context fails here rather than later
        // when the database is opened.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        b.z.a.c_2.b_2 _helperConfig = new b.z.a.c_2.b_2(_context, _name, _supportSQLiteOpenHelper, false);
        return _config.a.a(_helperConfig);
    }

    @Override
    public g_2 e() {
        // Empty maps: the schema has no shadow tables and no views.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // These names must be the four tables created above.
        return new g_2(this, _shadowTablesMap, _viewTables, "notes", "browser", "ResultCalculator", "question");
    }

    @Override
    public AppDao getDao() {
        // Fast path skips the lock once the DAO exists.
        if (_dao != null) {
            return _dao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads racing past the first check still create
            // only one DAO.
            if (_dao == null) {
                _dao = new AppDao_Impl(this);
            }
            return _dao;
        }
    }
}
