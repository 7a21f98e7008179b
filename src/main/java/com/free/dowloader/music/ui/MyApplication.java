/*
 * Application subclass that makes itself available through a static instance set in onCreate and
 * starts the analytics agent. It builds ad requests with a maximum content rating of "G", and adds
 * "npa"="1" when ConsentManager has asked for non-personalized ads.
 */
package com.free.dowloader.music.ui;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;

public class MyApplication extends Application {
  private static MyApplication instance;
  private boolean nonPersonalizedAds = false;
  private Boolean[] consentFlags = new Boolean[14];

  /**
   * Returns null until onCreate has run.
   */
  public static MyApplication getInstance() {
    return instance;
  }

  public AdRequest buildAdRequest() {
    Bundle extras = new Bundle();

    extras.putString("max_ad_content_rating", "G");
    // When the flag is false, no npa key is added at all.
    if(nonPersonalizedAds) {
      Log.d("npa", "1");
      extras.putString("npa", "1");
    } else {
      Log.d("npa", "0");
    }

    AdRequest.Builder adRequest = new AdRequest.Builder();
    adRequest.addNetworkExtrasBundle(AdMobAdapter.class, extras);
    return adRequest.build();
  }

  public void setNonPersonalizedAds(boolean flag) {
    nonPersonalizedAds = flag;
  }
  @Override
  public void onCreate() {
    super.onCreate();

    instance = this;

    FlurryAgent.Builder analyticsBuilder = new FlurryAgent.Builder();

    analyticsBuilder.withLogEnabled(true);
    analyticsBuilder.build(this, "YOUR_ANALYTICS_API_KEY");

    /*
     * Initialize Consent Flag
     */
    Arrays.fill(consentFlags, Boolean.FALSE);
  }
}
