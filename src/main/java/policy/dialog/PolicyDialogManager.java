/*
 * Holds a static instance field and the Callback interface through which the policy dialog reports
 * its outcome.
 */
package policy.dialog;

/**
 * Holder of the policy dialog's helpers; the calculator keeps one instance.
 */
public class PolicyDialogManager {
    public static PolicyDialogManager instance;

    /** Told how the policy dialog ended: true keeps the screen, false closes it. */
    public interface Callback {
        void finishIfDeclined(boolean isFirstCall);
    }
}
