/* Stand-in for the outside performance-monitor SDK (not served): a plain class with the members app.init.SdkInit uses. */
package app.perf.monitor.base.api;

public interface Reporter {

    /** Used when the caller gives no reporter; it reports nowhere. */
    Reporter DEFAULT = new Reporter() {
    };
}
