/*
 * Wraps AppDao.deleteBrowser in a Callable so the delete can run on another thread.
 */
package app.data.dao;

import app.core.data.database.dao.AppDao;
import app.data.entity.BrowserData;

import java.util.concurrent.Callable;

/**
 * Deletes the entry's row (by its address) from table browser; for Completable.fromCallable on a
 * background scheduler.
 */
public final class DeleteBrowserDataAction implements Callable<Void> {
    public final AppDao dao;
    public final BrowserData item;

    public DeleteBrowserDataAction(AppDao dao, BrowserData item) {
        this.dao = dao;
        this.item = item;
    }

    @Override
    public Void call() {
        dao.deleteBrowser(item);
        // A Callable<Void> must return null. The delete itself reports nothing, and failures
        // arrive only as exceptions.
        return null;
    }
}
