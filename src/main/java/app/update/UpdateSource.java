/*
 * Two constants, MARKET and DOWNLOAD_MANAGER, for choosing an update source.
 */
package app.update;

public enum UpdateSource {
    MARKET,
    DOWNLOAD_MANAGER
}
