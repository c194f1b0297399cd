package app.ads.nativead;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** Small helpers of the settings screens: a mail to the app's address, and ad-loading log lines. */
public final class AppUtils {
    private static final String TAG = "Ads";

    private AppUtils() {
    }

    public static void sendEmail(Activity activity, String to, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(Intent.createChooser(intent, subject));
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
