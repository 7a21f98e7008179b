/*
 * Initializes the Mobile Ads SDK with the app id string resource, then passes the activity to the
 * InterstitialManager singleton's init.
 */
package com.free.dowloader.music.ui.artist;

import android.app.Activity;
import android.content.Context;

import com.free.dowloader.music.R;
import com.free.dowloader.music.ui.InterstitialManager;
import com.google.android.gms.ads.MobileAds;

/**
 * The artist screen's ad set-up, as SongActivity does it for its own screen.
 */
public class ArtistFragmentHelper {

    /**
     * The context supplies only the application context and the string; the activity goes to the
     * interstitial set-up.
     */
    public static void setUp(Activity activity, Context context) {
        MobileAds.initialize(context.getApplicationContext(), context.getString(R.string.app_id));
        InterstitialManager.getInstance().init(activity);
    }
}
