// Stand-in for the Google Mobile Ads SDK's InterstitialAd: no ad server here, so a load fills
// at once, and showing only reports the ad as opened and then closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    /** The context is not needed: nothing is fetched or drawn. */
    public InterstitialAd(Context context) {
    }

    /**
     * The id is kept but never checked, while the SDK throws IllegalStateException when loadAd
     * runs before an ad unit id is set.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Becomes loaded at once; no listener call. */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    /** Whether an ad is loaded and ready to show. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows a loaded ad: it is used up, then the listener hears opened and closed. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
