/*
 * Closes the shared Room database after a test, first opening the writable database so any open
 * already under way finishes before close().
 */
package com.galsanix.hidefile;

import com.galsanix.hidefile.database.AppDataLocal;

/** Closing the app's database at the end of a test. */
public final class TestDatabase {
    private TestDatabase() {
    }

    /** Lets an open that a background query started finish first: Room's close() meanwhile deadlocks. */
    public static void close() {
        AppDataLocal.instance.getOpenHelper().getWritableDatabase();
        AppDataLocal.instance.close();
    }
}
