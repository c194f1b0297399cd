/*
 * Does nothing on completion; it keeps no state, so the one INSTANCE can be shared by every
 * subscription.
 */
package app.hide.core.ui.setting;

import io.reactivex.rxjava3.functions.Action;

/** Completion of the stored-PIN load; the entry itself arrives through PasswordLoadCallback. */
public final class PasswordLoadCompleteAction implements Action {
    public static final PasswordLoadCompleteAction INSTANCE = new PasswordLoadCompleteAction();

    @Override
    public void run() {
    }
}
