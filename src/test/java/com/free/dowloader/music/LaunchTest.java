/*
 * Walks the app's launch. The splash screen shows its title, starts MainActivity after a delay and
 * finishes. MainActivity, built from that same intent, shows one tab per entry of the urls array
 * and an ArtistListFragment for the second URL. That fragment's list then fills with five rows.
 */
package com.free.dowloader.music;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.free.dowloader.music.ui.activity.MainActivity;
import com.free.dowloader.music.ui.activity.SplashActivity;
import com.free.dowloader.music.ui.artist.ArtistListFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashShowsTitleThenMainShowsTabsAndSecondListing() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("TubeMP3", ((TextView) splash.findViewById(R.id.stitle)).getText().toString());
        // No activity starts after 1900 ms, but one does after another 200 ms, so the splash delay
        // lies between 1.9 and 2.1 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building MainActivity from the intent the splash started reproduces the real hand-off.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(main.getResources().getStringArray(R.array.urls).length, tabs.getTabCount());
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof ArtistListFragment);
        // The fragment's TEXT_FRAGMENT argument equals urls[1], so the screen opens on the second
        // tab.
        assertEquals(main.getResources().getStringArray(R.array.urls)[1],
                shown.getArguments().getString("TEXT_FRAGMENT"));
        ListView list = shown.getView().findViewById(R.id.mfListview);
        // The rows come from a background page load, so the test waits for the adapter to hold
        // five items.
        Settle.until("the listing's rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
    }
}
