/*
 * Helpers that let tests wait for background work and trigger a pull-to-refresh without a gesture.
 */
package com.free.dowloader.music;

import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper while background work (page loads, the player) goes on; pulls to refresh. */
public final class Settle {

    /**
     * Each round advances the main looper's clock by 50 ms and sleeps 50 ms of real time, so both
     * posted tasks and worker threads progress. With at most 200 rounds that is about 10 s of
     * each. The condition is checked once more after the loop, and a timeout fails with a message
     * naming what was awaited.
     */
    public static void until(String what, Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("waited for " + what, done.call());
    }

    /** Calls the layout's refresh listener, as a user's pull does. */
    public static void pull(SwipeRefreshLayout swipe) throws Exception {
        // The listener sits in the private field mListener, so it is read by reflection. If no
        // listener has been set the cast value is null and the call throws.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
