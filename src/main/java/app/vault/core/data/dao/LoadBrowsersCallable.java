/*
 * Wraps a prepared Room query over the browser rows as a Callable, so the same query can be run as
 * often as the caller likes. Each call hands that one query object to AppDao.queryBrowsers and
 * returns the rows it yields.
 */
package app.vault.core.data.dao;

import androidx.room.RoomSQLiteQuery;

import app.core.data.database.dao.AppDao;
import app.data.entity.BrowserData;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the query on table browser; InvalidationTracker.createLiveData calls it again after every
 * change of the table, so the query is kept (not released) for those runs.
 */
public final class LoadBrowsersCallable implements Callable<List<BrowserData>> {
    public final AppDao dao;
    /**
     * This class never releases the query, so whoever created it stays responsible for releasing
     * it.
     */
    public final RoomSQLiteQuery query;

    public LoadBrowsersCallable(AppDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<BrowserData> call() {
        return dao.queryBrowsers(query);
    }
}
