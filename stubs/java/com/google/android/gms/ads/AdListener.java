// Stand-in for the Google Mobile Ads SDK's AdListener: a base class whose callbacks do nothing
// until overridden.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's AdListener, this one has no onAdLoaded callback.
 */
public abstract class AdListener {
    /** The ad failed to load, with an error code. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The ad was opened (shown). */
    public void onAdOpened() {
    }
}
