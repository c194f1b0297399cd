/*
 * Adapts AppDao.insertQuestion to Callable, keeping the dao and the question until it runs.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import app.core.data.database.dao.AppDao;
import app.data.entity.Question;

/** Stores the recovery question; run off the main thread by Completable.fromCallable. */
public final class InsertQuestionCallable implements Callable<Object> {
    public final AppDao dao;
    public final Question question;

    public InsertQuestionCallable(AppDao dao, Question question) {
        this.dao = dao;
        this.question = question;
    }

    @Override
    public Object call() {
        dao.insertQuestion(question);
        // The return value carries nothing. A failure shows up only as a thrown exception.
        return null;
    }
}
