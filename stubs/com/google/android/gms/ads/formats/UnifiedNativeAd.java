package com.google.android.gms.ads.formats;

/** Stand-in for a Google Mobile Ads native ad (not served); the stand-in loader never makes one. */
public abstract class UnifiedNativeAd {

    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
