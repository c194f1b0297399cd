/*
 * Holds one static Context that the update tasks read for toasts, database access and package
 * queries.
 */
package app.update;

import android.content.Context;

public class AppContext {

    public static Context context;
}
