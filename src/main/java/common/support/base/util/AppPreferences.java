/*
 * Formats a Date with a caller-given SimpleDateFormat pattern.
 */
package common.support.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting used by the note list.
 */
public class AppPreferences {

    public static String formatDate(Date date, String pattern) {
        // A new formatter is built on every call with the default locale, so calls from different
        // threads share no formatter. An invalid pattern throws an IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(date);
    }
}
