/*
 * Wraps one static SharedPreferences with typed get and put helpers and gives access to the
 * Repository singleton. All preference calls go through the static field, so it must be assigned
 * before the first call.
 */
package common.prefs;

import android.content.SharedPreferences;

import app.data.repository.Repository;

/**
 * The app's one preferences helper over the "MyPref" store, which App.onCreate assigns to
 * {@link #preferences}.
 */
public class AppPreferences {
    /**
     * The field stays null until assigned. Any get or put before then throws a
     * NullPointerException.
     */
    public static SharedPreferences preferences;

    public static boolean getBoolean(String key, boolean defValue) {
        // If the key is missing, defValue is returned. A key stored with another type makes
        // SharedPreferences throw a ClassCastException.
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory map at once and writes to disk later. A read right after a
        // put therefore already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static Repository getRepository() {
        // This only forwards to Repository.getInstance(). Both creation and sharing of the
        // repository happen there.
        return Repository.getInstance();
    }
}
