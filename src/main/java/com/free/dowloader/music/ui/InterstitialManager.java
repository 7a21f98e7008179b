/*
 * Keeps one interstitial ad in a lazily created singleton. init builds and loads the ad the first
 * time it runs, and the listener loads a new ad after each close or failed load. On each open, the
 * listener logs an analytics event with a running count. showAdIfDue shows the ad on every fourth
 * call when the ad is loaded.
 */
package com.free.dowloader.music.ui;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import com.free.dowloader.music.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

public class InterstitialManager {
  private InterstitialAd interstitialAd;
  private int requestCounter = 0;
  private int interstitialCounter;
  /*
   * Instance object
   */
  private static InterstitialManager instance;

  public static InterstitialManager getInstance() {
    if(instance == null) {
      instance = new InterstitialManager();
    }

    return instance;
  }

  private InterstitialManager() {
    // Empty constructor
  }

  private void loadAd() {
    if(interstitialAd != null) {
      // The request carries the consent flag that MyApplication holds when this call runs.
      interstitialAd.loadAd(MyApplication.getInstance().buildAdRequest());
    }
  }

  public void init(Context context) {
    if(interstitialAd == null) {
      interstitialAd = new InterstitialAd(context);
      interstitialAd.setAdUnitId(context.getString(R.string.ad_unit_id2));
      loadAd();
      interstitialAd.setAdListener(new InterstitialListener());
    }
  }

  public void showAdIfDue() {

    requestCounter++;

    // Calls 1 to 3 return here. On call 4, a loaded ad is shown and the counter goes back to 0; if
    // no ad is loaded, the counter drops to 3, so the next call tries again.
    if(requestCounter % 4 != 0) {
      return;
    }

    // This counter is to set interval interstitial shown
    if(interstitialAd != null && interstitialAd.isLoaded()) {
      interstitialAd.show();
      requestCounter = 0;
    } else {
      requestCounter --;
    }
  }



  class InterstitialListener extends AdListener {

    @Override
    public void onAdFailedToLoad(int i) {
      loadAd();
    }

    @Override
    public void onAdClosed() {
      loadAd();
    }

    @Override
    public void onAdOpened() {
      super.onAdOpened();
      // Counts opens for as long as this singleton lives, and sends the running total with each
      // event.
      interstitialCounter += 1;
      Map<String, String> map = new HashMap<>();
      map.put("interstitialCounter", String.valueOf(interstitialCounter));
      FlurryAgent.logEvent("Interstitial_Show", map);
    }
  }
}
