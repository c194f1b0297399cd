/*
 * Shared Action that does nothing, usable wherever an Action is required but no work is wanted.
 */
package app.calculator;

import io.reactivex.rxjava3.functions.Action;

public final class NoOpTask implements Action {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final void run() {
    }
}
