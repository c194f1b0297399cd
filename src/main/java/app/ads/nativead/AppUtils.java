/*
 * Static helpers: one opens a mail chooser for a given recipient and subject, the other checks for
 * null and throws with a message.
 */
package app.ads.nativead;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Small helpers of the settings screens: a mail to the app's address. */
public final class AppUtils {
    private AppUtils() {
    }

    public static void sendEmail(Activity activity, String to, String subject) {
        // ACTION_SENDTO with a mailto address limits the chooser to mail apps. EXTRA_EMAIL repeats
        // the recipient for apps that read it instead.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(Intent.createChooser(intent, subject));
    }

    /**
     * Returns the value unchanged, so the check can wrap an argument inline.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
