/*
 * Creates the shared Repository on first use and rebuilds it whenever AppDataLocal.instance has
 * been replaced, so dao always belongs to the current database. Reads are returned as RxJava
 * types.
 */
package app.data.repository;

import com.galsanix.hidefile.database.AppDataLocal;

import app.core.data.database.dao.AppDao;
import app.data.entity.CalculatorEntry;
import io.reactivex.rxjava3.core.Maybe;

/**
 * The app's one repository over the one AppDao of AppDataLocal.instance (built in App.onCreate).
 */
public class Repository {
    private static Repository instance;

    public final AppDataLocal database;
    public final AppDao dao;

    private Repository(AppDataLocal database) {
        this.database = database;
        this.dao = database.getDao();
    }

    /** The repository of the current AppDataLocal.instance. */
    public static synchronized Repository getInstance() {
        // The check compares references, so any new AppDataLocal object yields a fresh repository
        // and dao.
        if (instance == null || instance.database != AppDataLocal.instance) {
            instance = new Repository(AppDataLocal.instance);
        }
        return instance;
    }

    /** The stored password; completes empty when none was stored yet. */
    public Maybe<CalculatorEntry> observePassword() {
        // fromCallable runs no query until subscription, so the subscribing scheduler picks the
        // thread. A null result completes the Maybe empty.
        return Maybe.fromCallable(dao::getPassword);
    }
}
