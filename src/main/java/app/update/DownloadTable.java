/*
 * Schema of the update_download table; package_name is the primary key, so each package keeps at
 * most one row.
 */
package app.update;

/**
 * The update_download table: one row per package, the download that was last enqueued for it.
 */
public class DownloadTable {

    public static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS update_download("
            + "package_name TEXT PRIMARY KEY,download_id INTEGER,version_code INTEGER,apk_url TEXT,"
            + "apk_hash TEXT,diff_url TEXT,diff_hash TEXT,apk_path TEXT)";

    /**
     * Projection for UpdateDownloader's queries, in the table's column order.
     */
    public static String[] columns = {"package_name", "download_id", "version_code", "apk_url", "apk_hash",
            "diff_url", "diff_hash", "apk_path"};
}
