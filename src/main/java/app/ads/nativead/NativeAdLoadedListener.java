/*
 * Holds the ad manager, the placeholder, the host view and the activity for one native ad slot.
 * Only the placeholder and the ad itself are touched when an ad arrives.
 */
package app.ads.nativead;

import android.app.Activity;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import ads.AdsManager;

/**
 * Receives a loaded native ad for the settings list. With the ads stand-in no ad is ever loaded;
 * should one come, the placeholder is stopped and the ad is dropped, since the list has no ad view.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AdsManager adsManager;
    public final ShimmerFrameLayout shimmerLayout;
    public final View view;
    public final Activity activity;

    public NativeAdLoadedListener(AdsManager adsManager, ShimmerFrameLayout shimmerLayout, View view, Activity activity) {
        this.adsManager = adsManager;
        this.shimmerLayout = shimmerLayout;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Same cleanup as a failed load in NativeAdListener, so the slot ends up looking the same
        // in both cases.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        // No view keeps the ad, so destroying it right away releases whatever it holds.
        ad.destroy();
    }
}
