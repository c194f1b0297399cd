/*
 * Cleans up the shimmer placeholder of a native ad slot when loading fails. All other ad events
 * keep AdListener's default behaviour.
 */
package app.ads.nativead;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;

import ads.AdsManager;

/** Native-ad events of the settings list: when no ad comes, the shimmer placeholder goes away. */
public class NativeAdListener extends AdListener {
    public final AdsManager adsManager;
    public final ShimmerFrameLayout shimmerLayout;

    public NativeAdListener(AdsManager adsManager, ShimmerFrameLayout shimmerLayout) {
        this.adsManager = adsManager;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The animation is stopped before the view is hidden. GONE also frees the placeholder's
        // space in the list. errorCode is not used.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }
}
