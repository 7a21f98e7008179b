/*
 * Tests ad consent and interstitial pacing. ConsentManager shows a dialog when no choice is stored
 * under the package name plus ".consent_choice" in "PrefFile". It stores 1 for the positive button
 * and 2 for the negative one. The app's ad request then always carries the "G" rating and carries
 * npa "1" only for choice 2. The InterstitialManager singleton shows an ad on every fourth
 * showAdIfDue call, once an ad has been loaded through init. It logs each show as a Flurry event
 * with a running counter, which a shadow captures.
 */
package com.free.dowloader.music.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import app.audio.StreamerHolder;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;
import com.free.dowloader.music.Settle;
import com.free.dowloader.music.ui.activity.SongActivity;
import com.free.dowloader.music.ui.artist.ArtistFragmentHelper;
import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsConsentTest.ShadowFlurryAgent.class)
public class AdsConsentTest {

    private Activity activity;

    @Before
    public void noEventsYet() {
        // The captured events live in a static list, so they would leak between tests unless
        // cleared.
        ShadowFlurryAgent.events.clear();
    }

    @Before
    public void freshInterstitialManager() throws Exception {
        // Nulling the singleton's static field makes getInstance build a fresh manager with its
        // call count and show counter at zero. Each test also gets a new activity.
        Field instance = InterstitialManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("PrefFile", Context.MODE_PRIVATE);
    }

    private String key() {
        return activity.getPackageName() + ".consent_choice";
    }

    /** The extras of a request the app builds now: "G" always, npa only for non-personalized. */
    private static void assertRequest(String npa) {
        // The request is built at this moment, so it reflects whatever consent was applied last.
        Bundle extras = MyApplication.getInstance().buildAdRequest().getNetworkExtrasBundle(AdMobAdapter.class);
        assertEquals("G", extras.getString("max_ad_content_rating"));
        assertEquals(npa, extras.getString("npa"));
    }

    private void choose(int button) {
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        form.getButton(button).performClick();
        // Idling runs the work the click posted to the main looper before the test asserts
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Flurry keeps its events to itself, so the test reads them where the app hands them over. */
    @Implements(FlurryAgent.class)
    public static class ShadowFlurryAgent {
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static FlurryEventRecordStatus logEvent(String name, Map<String, String> parameters) {
            // Each event is stored as its name plus the map's text, for example "Interstitial_Show
            // {interstitialCounter=1}". Reporting the event as recorded matches what the real call
            // returns on success.
            events.add(name + " " + parameters);
            return FlurryEventRecordStatus.kFlurryEventRecorded;
        }
    }

    private static List<String> shows() {
        return ShadowFlurryAgent.events;
    }

    private static void calls(int n) {
        for (int i = 0; i < n; i++) InterstitialManager.getInstance().showAdIfDue();
    }

    @Test
    public void noStoredChoiceShowsFormAndTheChoiceIsStoredAndApplied() {
        ConsentManager consent = new ConsentManager();
        consent.start(activity);
        choose(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, prefs().getInt(key(), 0));
        assertRequest(null);

        // Clearing the stored choice makes the next start ask again.
        prefs().edit().clear().commit();
        consent.start(activity);
        choose(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, prefs().getInt(key(), 0));
        assertRequest("1");
    }

    @Test
    public void storedChoiceIsAppliedWithoutAsking() {
        prefs().edit().putInt(key(), 2).commit();
        new ConsentManager().start(activity);
        assertRequest("1");
        prefs().edit().putInt(key(), 1).commit();
        new ConsentManager().start(activity);
        assertRequest(null);
        // No dialog appears in this test, because a stored choice is applied silently.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void everyFourthCallShowsTheAdWhichLoadsAgainAndIsCounted() {
        InterstitialManager.getInstance().init(activity);
        // Calls 1 to 3 show nothing and call 4 shows. Calls 5 to 8 make the second show, with the
        // counter now 2.
        calls(3);
        assertEquals(0, shows().size());
        calls(1);
        assertEquals(Collections.singletonList("Interstitial_Show {interstitialCounter=1}"), shows());
        calls(4);
        assertEquals("Interstitial_Show {interstitialCounter=2}", shows().get(1));
        assertEquals(2, shows().size());
    }

    @Test
    public void withNoAdLoadedTheNextCallChecksAgain() {
        // Without init no ad is loaded, so the fourth call shows nothing. The count is not reset,
        // so once an ad is loaded the very next call shows it.
        calls(4);
        assertEquals(0, shows().size());
        InterstitialManager.getInstance().init(activity);
        calls(1);
        assertEquals(1, shows().size());
    }

    @Test
    public void artistSetUpAndSongScreenLeaveTheInterstitialReady() throws Exception {
        // Both the artist set-up and a new song screen must init the manager, so four calls then
        // show an ad. Events are not cleared after the reset, so the song screen's show makes the
        // total 2.
        ArtistFragmentHelper.setUp(activity, activity);
        calls(4);
        assertEquals(1, shows().size());

        freshInterstitialManager();
        Intent intent = new Intent(activity, SongActivity.class)
                .putExtra("ARTIST_DATA", "https://www.jdid2018.com/artist/x/");
        SongActivity song = Robolectric.buildActivity(SongActivity.class, intent).setup().get();
        calls(4);
        assertEquals(2, shows().size());
        // The song screen's page load must end, marked by its sorry toast, before the screen is
        // unregistered from the shared streamer, so nothing still bound to it runs afterwards.
        Settle.until("its page load", () -> "Sorry! try again!".equals(ShadowToast.getTextOfLatestToast()));
        StreamerHolder.getStreamer().unregister(song);
    }
}
