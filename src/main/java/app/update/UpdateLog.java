/*
 * Wraps android.util.Log for the update code. Tags get an "UpdateCheck-" prefix, texts longer than
 * 3000 characters are split into chunks, and numeric priorities map to Log levels. Only
 * reportError, logError and logDebug check debugEnabled; logAtLevel, logAtLevelWithThrowable and
 * printAtLevel log unconditionally.
 */
package app.update;

import android.text.TextUtils;
import android.util.Log;

import app.support.text.util.StringUtils;

public class UpdateLog {

    /**
     * This flag is public and mutable, and it is read on every gated call, so changing it takes
     * effect at once.
     */
    public static boolean debugEnabled = SdkConfig.debug;

    public static String tagFor(String tag) {
        return StringUtils.concat("UpdateCheck-", tag);
    }

    // priority: 0 error, 1 warn, 2 info, 3 debug, 4 verbose
    public static void logAtLevelWithThrowable(String tag, String text, Throwable throwable, int priority) {
        if (text == null) {
            text = "";
        }
        // Priorities outside 0 to 4 log nothing.
        switch (priority) {
            case 0:
                Log.e(tag, text, throwable);
                break;
            case 1:
                Log.w(tag, text, throwable);
                break;
            case 2:
                Log.i(tag, text, throwable);
                break;
            case 3:
                Log.d(tag, text, throwable);
                break;
            case 4:
                Log.v(tag, text, throwable);
                break;
        }
    }

    // priority: 0 error, 1 warn, 2 info, 3 debug, 4 verbose
    public static void logAtLevel(String tag, String text, int priority) {
        if (text == null) {
            text = "";
        }
        switch (priority) {
            case 0:
                Log.e(tag, text);
                break;
            case 1:
                Log.w(tag, text);
                break;
            case 2:
                Log.i(tag, text);
                break;
            case 3:
                Log.d(tag, text);
                break;
            case 4:
                Log.v(tag, text);
                break;
        }
    }

    public static void printAtLevel(String tag, String text, int level) {
        // Text is logged in 3000-char chunks: 7000 chars give [0,3000), [3000,6000) and
        // [6000,7000). For 6000 chars, the third pass has start == end and is skipped.
        if (!TextUtils.isEmpty(text) && text.length() > 3000) {
            for (int i = 0; i <= text.length() / 3000; i++) {
                int start = i * 3000;
                int end = (i + 1) * 3000;
                end = end > text.length() ? text.length() : end;
                if (start < end) {
                    logAtLevel(tag, text.substring(start, end), level);
                }
            }
        } else {
            logAtLevel(tag, text, level);
        }
    }

    /**
     * Always logs at error priority and attaches the throwable to every chunk; a null text takes
     * the else branch and is logged as "".
     */
    public static void reportError(String tag, String text, Throwable throwable) {
        if (debugEnabled) {
            String tagFor = tagFor(tag);
            if (!TextUtils.isEmpty(text) && text.length() > 3000) {
                for (int i = 0; i <= text.length() / 3000; i++) {
                    int start = i * 3000;
                    int end = (i + 1) * 3000;
                    end = end > text.length() ? text.length() : end;
                    if (start < end) {
                        logAtLevelWithThrowable(tagFor, text.substring(start, end), throwable, 0);
                    }
                }
            } else {
                logAtLevelWithThrowable(tagFor, text, throwable, 0);
            }
        }
    }

    /**
     * logError uses priority 0 (error) and logDebug uses 3 (debug), both through chunked
     * printAtLevel.
     */
    public static void logError(String tag, String text) {
        if (debugEnabled) {
            printAtLevel(tagFor(tag), text, 0);
        }
    }

    public static void logDebug(String tag, String text) {
        if (debugEnabled) {
            printAtLevel(tagFor(tag), text, 3);
        }
    }
}
