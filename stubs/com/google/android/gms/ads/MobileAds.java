package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK entry point (not served): it only records the app id; no
 * ad network is contacted.
 */
public class MobileAds {
    public static String appId;

    public static void initialize(Context context, String applicationCode) {
        appId = applicationCode;
        Log.i("MobileAds", "ads stand-in: no ads are loaded");
    }
}
