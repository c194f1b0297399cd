package app.ui.browser.listeners;

/**
 * Does nothing; its shared INSTANCE serves any caller that needs an empty action.
 */
public final class NoopRunnable implements h.a.a.e.a_2 {
    @Override
    public final void run() {
    }

    static {
        NoopRunnable noopRunnable = new NoopRunnable();
        INSTANCE = noopRunnable;
    }

    public static final NoopRunnable INSTANCE;
}
