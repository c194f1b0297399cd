package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener (not served): the ad events, all empty by default.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
