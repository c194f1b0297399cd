/*
 * Sets core.started to true when posted. If sdkInit.core is still null at that moment, the run
 * does nothing and the flag stays unset.
 */
package app.init;

/**
 * The SDK's start step on the main thread, posted by SdkInit.setupSdk: it marks the core as started.
 */
public class InitTask implements Runnable {

    public final SdkInit sdkInit;

    public InitTask(SdkInit sdkInit) {
        this.sdkInit = sdkInit;
    }

    @Override
    public void run() {
        if (sdkInit.core != null) {
            sdkInit.core.started = true;
        }
    }
}
