/*
 * Wraps AppDao.deleteNotes in a Callable so the delete can be scheduled off the main thread. The
 * id list is passed as given, and the Void result is always null.
 */
package app.main.core.data.dao;

import app.core.data.database.dao.AppDao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Deletes the notes with the given ids from table notes; run off the main thread.
 */
public final class DeleteNotesTask implements Callable<Void> {
    public final AppDao dao;
    public final List<Long> ids;

    @Override
    public Void call() {
        dao.deleteNotes(ids);
        return null;
    }

    public DeleteNotesTask(AppDao dao, List<Long> ids) {
        this.dao = dao;
        this.ids = ids;
    }
}
