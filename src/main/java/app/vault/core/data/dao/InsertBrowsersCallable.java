/*
 * Wraps AppDao.insertBrowsers in a Callable so the insert runs on whichever thread calls it; call
 * returns null because a Void callable has no result.
 */
package app.vault.core.data.dao;

import app.core.data.database.dao.AppDao;
import app.data.entity.BrowserData;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts the entries into table browser (an entry with the same address is replaced); for
 * Completable.fromCallable on a background scheduler.
 */
public final class InsertBrowsersCallable implements Callable<Void> {
    public final AppDao dao;
    public final List<BrowserData> items;

    public InsertBrowsersCallable(AppDao dao, List<BrowserData> items) {
        this.dao = dao;
        // The list is kept by reference, so its contents at the time call runs are what gets
        // inserted.
        this.items = items;
    }

    @Override
    public Void call() {
        dao.insertBrowsers(items);
        return null;
    }
}
