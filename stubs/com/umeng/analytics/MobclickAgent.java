package com.umeng.analytics;

/**
 * Stand-in for UMeng's MobclickAgent (not served): it keeps the page collection mode it is given;
 * no page is reported.
 */
public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
