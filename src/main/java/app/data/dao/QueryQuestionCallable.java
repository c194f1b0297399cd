/*
 * Adapts AppDao.queryQuestion to Callable and takes ownership of the pooled query it receives.
 */
package app.data.dao;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import app.core.data.database.dao.AppDao;
import app.data.entity.Question;

/**
 * Runs the given query on table question and returns its first row, or null (an empty Maybe) when
 * there is none. The query is released afterwards.
 */
public final class QueryQuestionCallable implements Callable<Question> {
    public final AppDao dao;
    public final RoomSQLiteQuery query;

    public QueryQuestionCallable(AppDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Question call() {
        try {
            return dao.queryQuestion(query);
        } finally {
            // Released in finally, even when the query throws, which hands it back to Room's pool.
            // The same instance must not be run again after that.
            query.release();
        }
    }
}
