/*
 * Holds the self-update code's process-wide debug flag.
 */
package app.update;

/**
 * Settings of the self-update code. UpdateChecker.init sets debug before UpdateLog first loads.
 */
public class SdkConfig {

    public static boolean debug;
}
