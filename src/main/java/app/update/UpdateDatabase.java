/*
 * Opens the process-wide self_update.db at schema version 1 and creates the update_download table
 * on first open; query hands its arguments straight to the readable database.
 */
package app.update;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The self-update database; it holds the update_download table.
 */
public class UpdateDatabase extends SQLiteOpenHelper {

    static UpdateDatabase instance;

    private UpdateDatabase(Context context) {
        super(context, "self_update.db", null, 1);
    }

    /**
     * synchronized makes concurrent first calls build one helper; the application context is kept
     * so the static instance holds no Activity.
     */
    public static synchronized UpdateDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DownloadTable.CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        // getReadableDatabase opens the file on first use and may run onCreate then; the caller
        // closes the returned Cursor.
        return getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
}
