/*
 * Drives SongActivity for one artist page. The screen loads three tracks in the background.
 * Tapping a row plays it through the Player singleton and posts a notification. The sliding panel
 * carries the play controls, and each row can be shared or downloaded. Every test resets Player,
 * fakes the media player, opens a screen and waits for three laid-out rows. Advancing the main
 * looper's clock with run then moves playback time forward. Every screen a test opens is destroyed
 * afterwards.
 */
package com.free.dowloader.music.ui.activity;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.audio.StreamerHolder;
import app.audio.TrackList;
import app.norrabex.Player;
import app.norrabex.Song;

import com.free.dowloader.music.R;
import com.free.dowloader.music.Settle;
import com.free.dowloader.music.ui.EqualizerView;
import com.free.dowloader.music.widgets.LineProgress;
import com.free.dowloader.music.widgets.Slider;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SongScreenTest {

    private static final String PAGE = "https://www.jdid2018.com/artist/soolking-style/";
    /**
     * Every controller is kept here so the After method can destroy each screen, including extra
     * ones a test opens.
     */
    private final List<ActivityController<SongActivity>> opened = new ArrayList<>();
    private SongActivity activity;
    private ListView list;

    @Before
    public void openSongScreen() throws Exception {
        // Resetting the singleton makes each test's player start with no track and bind to this
        // test's screen.
        Field player = Player.class.getDeclaredField("instance");
        player.setAccessible(true);
        player.set(null, null);
        // The device's part: each song lasts 420 s and is ready at once.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(420000, 0));
        activity = open(PAGE);
        list = activity.findViewById(R.id.mfListview);
        // Waiting for three child views, and not only for an adapter, ensures the rows are laid
        // out and clickable.
        Settle.until("tracks", () -> list.getAdapter() != null && list.getChildCount() == 3);
    }

    @After
    public void closeTheScreens() {
        for (ActivityController<SongActivity> song : opened) song.destroy();
    }

    private SongActivity open(String page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongActivity.class)
                .putExtra("ARTIST_DATA", page).putExtra("ARTIST_THUMBLE", "https://www.jdid2018.com/thumbs/soolking-style.png");
        opened.add(Robolectric.buildActivity(SongActivity.class, intent).setup());
        // Returns the newest screen; callers that open a second page reassign the activity field
        // themselves.
        return opened.get(opened.size() - 1).get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void run(long millis) {
        // Advances the main looper's clock, running every task posted or delayed within that span,
        // playback ticks included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void play(int row) {
        // The extra 100 ms lets the work the click posted start the player.
        list.getChildAt(row).performClick();
        run(100);
    }

    @Test
    public void tracksLoadWithTheLoaderRules() {
        String[] names = {"Mourceau 0", "dima dima", "zina"};
        for (int i = 0; i < 3; i++) {
            Song track = (Song) list.getAdapter().getItem(i);
            assertEquals(String.valueOf(i), track.getId());
            assertEquals(names[i], track.getName());
            // "420" is the faked 420000 ms duration in seconds. Ids count from 0, while the mp3
            // file numbers count from 1.
            assertEquals("420", track.getDuration());
            assertEquals("Rate our App Please!", track.getAlbum());
            assertEquals("https://www.jdid2018.com/mp3/soolking-style/" + (i + 1) + ".mp3", track.getUrl());
        }
        // The loading indicator must be hidden once the tracks are shown.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pgwait_).getVisibility());
    }

    @Test
    public void aClosedScreenGetsNoMoreLoaderResults() {
        // A screen still listening would treat the empty track list like a page without tracks and
        // toast the sorry text. So the absence of that toast shows the destroyed screen has
        // unsubscribed.
        opened.remove(0).destroy();
        StreamerHolder.getStreamer().post(new TrackList(new ArrayList<Song>()));
        assertFalse("Sorry! try again!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPageWithoutTracksToastsAndOnlyAnEmptyListReloads() throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeContainer);
        // Pulling on a full list must stop the refresh and skip the reload, so no "refrech" toast
        // appears. On an empty list the pull toasts "refrech" with the page and reloads, which
        // ends in the sorry toast again.
        Settle.pull(swipe);
        assertFalse(swipe.isRefreshing());
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("refrech"));

        activity = open("https://www.jdid2018.com/artist/nobody/");
        Settle.until("the sorry toast", () -> "Sorry! try again!".equals(ShadowToast.getTextOfLatestToast()));
        swipe = activity.findViewById(R.id.swipeContainer);
        Settle.pull(swipe);
        assertEquals("refrech https://www.jdid2018.com/artist/nobody/", ShadowToast.getTextOfLatestToast());
        Settle.until("the reload", () -> "Sorry! try again!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappingAClipPlaysItInThePanel() {
        play(1);
        assertEquals("dima dima", text(R.id.text_songName));
        assertEquals("Rate our App Please!", text(R.id.txt_bottom_SongAlb));
        // The 420 s duration is shown as "07:00".
        assertEquals("07:00", text(R.id.slidepanel_time_total));
        assertTrue(Player.getInstance(activity).isPlaying());
        // The row equalizers update after the play starts, so the looper runs a little longer
        // before they are checked.
        run(100);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.equalizer).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.equalizer).getVisibility());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification carries the track name, and its content intent opens
        // MainActivity.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("dima dima", shadowOf(notification).getContentTitle().toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void theNoneStateBeforeAnyTrackKeepsThePlaySign() {
        // A STATE_NONE report before any track is loaded must leave the button described as
        // "Play".
        activity.onStateChanged(PlaybackState.STATE_NONE);
        assertEquals("Play", activity.findViewById(R.id.btn_play).getContentDescription());
    }

    /**
     * Counts live threads with any stack frame from EqualizerView or one of its nested classes,
     * which is how the bars' updater thread is detected.
     */
    private static long barUpdaters() {
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().startsWith(EqualizerView.class.getName()))).count();
    }

    @Test
    public void batterySafeBarsRunOnOneThreadThatEndsWhenTheViewLeaves() throws Exception {
        // Power-save mode is on so the battery-safe path applies. Two animateBars calls must still
        // leave exactly one updater thread, and removing the view must end it.
        shadowOf((PowerManager) activity.getSystemService(Context.POWER_SERVICE)).setIsPowerSaveMode(true);
        EqualizerView bars = new EqualizerView(activity, Robolectric.buildAttributeSet().build());
        bars.setRunInBatterySafeMode(true);
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(bars);
        bars.animateBars();
        bars.animateBars();
        Thread.sleep(300);
        assertEquals(1, barUpdaters());
        root.removeView(bars);
        Settle.until("the bar thread's end", () -> barUpdaters() == 0);
    }

    @Test
    public void controlsPauseSkipSeekAndFollowTheSong() {
        play(1);
        View button = activity.findViewById(R.id.btn_play);
        // Pausing takes effect at once, but resuming needs the looper to run before isPlaying
        // turns true.
        button.performClick();
        assertFalse(Player.getInstance(activity).isPlaying());
        assertEquals("Play", button.getContentDescription());
        button.performClick();
        run(100);
        assertTrue(Player.getInstance(activity).isPlaying());
        assertEquals("Pause", button.getContentDescription());

        // Forward plays the next row and backward the previous one, both showing in the panel's
        // title.
        activity.findViewById(R.id.btn_forward).performClick();
        run(100);
        assertEquals("zina", text(R.id.text_songName));
        activity.findViewById(R.id.btn_backward).performClick();
        run(100);
        assertEquals("dima dima", text(R.id.text_songName));

        // After 45.5 s the label reads 44 or 45 s, depending on tick timing. The line progress is
        // an integer percent: 44/420 and 45/420 both truncate to 10.
        run(45500);
        assertTrue(text(R.id.slidepanel_time_progress).matches("00:4[45]"));
        assertEquals(10, ((LineProgress) activity.findViewById(R.id.lineProgress)).getProgress());
        // Lifting a finger at the slider's middle seeks to 150 s of its 300 s span.
        Slider slider = activity.findViewById(R.id.audio_progress_control);
        long now = SystemClock.uptimeMillis();
        float x = slider.getWidth() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        run(1000);
        // About 1 s after seeking to 150 s, the lower label reads 2:30 or 2:31.
        assertTrue(text(R.id.slidepanel_time_progress_bottom).startsWith("02:3"));

        // Another 270 s takes playback past the 420 s end, so the next track plays. Then 421 s
        // covers that last track entirely: both labels reset to "00.00", with a dot, and nothing
        // plays.
        run(270000);
        assertEquals("zina", text(R.id.text_songName));
        run(421000);
        assertEquals("00.00", text(R.id.slidepanel_time_total));
        assertEquals("00.00", text(R.id.slidepanel_time_progress));
        assertFalse(Player.getInstance(activity).isPlaying());
    }

    /** Robolectric draws no frames, so the panel's slide is stepped as each frame would. */
    private static void slide(SlidingUpPanelLayout panel) {
        // 100 frames of 16 ms give the slide 1.6 s of animation time.
        for (int frame = 0; frame < 100; frame++) {
            run(16);
            panel.computeScroll();
        }
    }

    @Test
    public void panelOpensFromTheMiniBarAndBackClosesItFirst() {
        SlidingUpPanelLayout panel = activity.findViewById(R.id.sliding_layout);
        activity.findViewById(R.id.slideBottomView).performClick();
        slide(panel);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        // The first back press only collapses the open panel; the second, with the panel
        // collapsed, finishes the screen.
        activity.onBackPressed();
        slide(panel);
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarNavigationFinishes() {
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation icon is an ImageButton child of the toolbar, so clicking every such child
        // reaches it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clipSharesItsUrlAndDownloadsItsMp3() {
        list.getChildAt(2).findViewById(R.id.shareicon).performClick();
        // Sharing starts a chooser; the inner intent's text starts with "Listen :" and the third
        // track's mp3 URL.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Listen :\nhttps://www.jdid2018.com/mp3/soolking-style/3.mp3"));

        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download runs twice, once completing successfully and once failing.
        for (int status : new int[] {DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED}) {
            list.getChildAt(2).findViewById(R.id.downicon).performClick();
            assertEquals("starting download", ShadowToast.getTextOfLatestToast());
            // Request ids are taken as sequential from 0, so the newest request's id is the count
            // minus 1.
            long id = shadowOf(downloads).getRequestCount() - 1;
            DownloadManager.Request request = shadowOf(downloads).getRequest(id);
            assertEquals("https://www.jdid2018.com/mp3/soolking-style/3.mp3", shadowOf(request).getUri().toString());
            assertEquals("zina.mp3", shadowOf(request).getTitle().toString());
            assertEquals("audio/mp3", shadowOf(request).getMimeType().toString());
            assertTrue(shadowOf(request).getDestination().getPath().endsWith("/TubeMP3/zina.mp3"));
            shadowOf(request).setStatus(status);
            // The status is set on the request first, then the completion broadcast with that id
            // is sent, so the screen's receiver reads the chosen status.
            activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            run(100);
            List<android.widget.Toast> toasts = shadowOf(activity.getApplication()).getShownToasts();
            String last = ShadowToast.getTextOfLatestToast();
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                assertEquals("download success", last);
                // Success shows two toasts, the downloaded-path one before "download success". The
                // toast at size minus 2 is printed only to explain a failure.
                assertTrue(shadowOf(toasts.get(toasts.size() - 2)).toString(), ShadowToast.showedToast(
                        "Downloaded to " + shadowOf(request).getDestination().getPath()));
            } else {
                assertEquals("Error!", last);
            }
        }
    }
}
