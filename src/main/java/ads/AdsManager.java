/*
 * Shares one holder of the interstitial ad, the action waiting for that ad to close and the last
 * show time. AdsManagerListener reads the pending action, clears it, runs it and then calls
 * loadAd.
 */
package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the app's interstitial ad, the action to run once it is closed and the time it was last
 * shown.
 */
public class AdsManager {
    private static AdsManager instance;

    public static long lastShownTime;

    public InterstitialAd interstitialAd;
    public Runnable pendingAction;

    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /**
     * Does nothing until interstitialAd has been set, so a call made earlier loads no ad.
     */
    public void loadAd() {
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
