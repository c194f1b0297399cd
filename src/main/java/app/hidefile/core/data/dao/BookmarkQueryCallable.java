/*
 * Wraps one Room query on the DAO as a Callable that returns the first matching BrowserData row.
 */
package app.hidefile.core.data.dao;

import androidx.room.RoomSQLiteQuery;

import app.core.data.database.dao.AppDao;
import app.data.entity.BrowserData;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the query on table browser once and returns its first row, or null when there is none (so
 * Maybe.fromCallable completes empty).
 */
public final class BookmarkQueryCallable implements Callable<BrowserData> {
    public final AppDao dao;
    public final RoomSQLiteQuery query;

    public BookmarkQueryCallable(AppDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public BrowserData call() {
        try {
            List<BrowserData> rows = dao.queryBrowsers(query);
            return rows.isEmpty() ? null : rows.get(0);
        } finally {
            // release runs in finally, so the query goes back to Room's pool even when the DAO
            // call throws. After that, the same callable must not be called again.
            query.release();
        }
    }
}
