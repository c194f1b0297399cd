/*
 * Ties closing the interstitial to AdsManager's pending action and to loading the next ad.
 */
package ads;

import com.google.android.gms.ads.AdListener;

/**
 * The interstitial's listener: once the ad is closed, runs the pending action and loads the next
 * ad.
 */
public class AdsManagerListener extends AdListener {
    public final AdsManager adsManager;

    public AdsManagerListener(AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public void onAdClosed() {
        Runnable action = adsManager.pendingAction;
        // The field is cleared before the action runs, so a later close never runs the same action
        // again, and an action that sets a new pending action keeps it.
        adsManager.pendingAction = null;
        if (action != null) {
            action.run();
        }
        adsManager.loadAd();
    }
}
