/*
 * Shared Action that does nothing, usable wherever a completion callback is required but no work
 * follows.
 */
package app.ui.browser.listeners;

import io.reactivex.rxjava3.functions.Action;

public final class NoopRunnable implements Action {
    @Override
    public final void run() {
    }

    static {
        NoopRunnable noopRunnable = new NoopRunnable();
        INSTANCE = noopRunnable;
    }

    public static final NoopRunnable INSTANCE;
}
