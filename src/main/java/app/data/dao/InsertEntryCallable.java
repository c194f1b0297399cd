/*
 * Adapts AppDao.insertPassword to Callable, keeping the dao and the entry until it runs.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import app.core.data.database.dao.AppDao;
import app.data.entity.CalculatorEntry;

/**
 * Stores the unlock password; run off the main thread by Completable.fromCallable.
 */
public final class InsertEntryCallable implements Callable<Object> {
    public final AppDao dao;
    public final CalculatorEntry entry;

    public InsertEntryCallable(AppDao dao, CalculatorEntry entry) {
        this.dao = dao;
        this.entry = entry;
    }

    @Override
    public Object call() {
        dao.insertPassword(entry);
        // The return value carries nothing. A failure shows up only as a thrown exception.
        return null;
    }
}
