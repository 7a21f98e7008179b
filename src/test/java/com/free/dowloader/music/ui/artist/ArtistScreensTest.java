/*
 * Tests MainActivity's artist listing. The ArtistListFragment in the container loads the artists
 * for its TEXT_FRAGMENT URL in the background and exposes listView, loading, currentPage,
 * totalPages and getArtists. The tests switch tabs, page with the moreUp and moreDown menu items,
 * search, pull to refresh, tap rows and use the share, rate and privacy menu items. Each test
 * starts once the second URL's first page is fully shown, and shows() polls until the fragment
 * settles on a given URL and list of names.
 */
package com.free.dowloader.music.ui.artist;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.free.dowloader.music.R;
import com.free.dowloader.music.Settle;
import com.free.dowloader.music.ui.activity.MainActivity;
import com.free.dowloader.music.ui.activity.SongActivity;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArtistScreensTest {

    private MainActivity activity;
    private String[] urls;

    @Before
    public void openMainScreen() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        urls = activity.getResources().getStringArray(R.array.urls);
        // Waiting here makes every test start from a loaded first page of urls[1].
        shows(urls[1], "lyes mc", "kader bwoy", "zed akram", "yacine flow", "samy bled");
    }

    private ArtistListFragment fragment() {
        return (ArtistListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Artist artist : fragment().getArtists()) names.add(artist.getName());
        return names;
    }

    /** Waits until the shown fragment, for that listing URL, lists those names. */
    private void shows(final String url, String... expected) throws Exception {
        final List<String> want = Arrays.asList(expected);
        // The condition matches only a fragment for that URL that has finished loading and lists
        // exactly those names in that order. A stale fragment or a list still loading never
        // passes.
        Settle.until(url + " " + want, () -> fragment() != null && fragment().listView != null
                && url.equals(fragment().getArguments().getString("TEXT_FRAGMENT"))
                && !fragment().loading && fragment().listView.getAdapter() != null && want.equals(names()));
    }

    private void click(int menuId) {
        shadowOf(activity).clickMenuItem(menuId);
    }

    private void search(String query) {
        BottomAppBar bar = activity.findViewById(R.id.bottomAppBar);
        ((SearchView) bar.getMenu().findItem(R.id.menu_search).getActionView()).setQuery(query, true);
    }

    @Test
    public void listingShowsRowsWithThumbnailsAndKnowsItsPages() throws Exception {
        ListView list = fragment().listView;
        assertEquals(5, list.getAdapter().getCount());
        // This listing has 3 pages; tab 0's listing has 2.
        assertEquals(3, fragment().totalPages);
        Artist first = fragment().getArtists().get(0);
        assertEquals("https://www.jdid2018.com/thumbs/lyes-mc.png", first.getThumbnailUrl());
        assertEquals("https://www.jdid2018.com/artist/lyes-mc/", first.getPageUrl());
        // Rows exist only after a layout pass, so the test waits for one.
        Settle.until("rows laid out", () -> list.getChildCount() > 0);
        assertEquals("lyes mc", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        final ImageView thumbnail = list.getChildAt(0).findViewById(R.id.tv_imgUrl);
        // The placeholder is the launcher art; the loaded thumbnail comes resized to 80 x 80.
        Settle.until("thumbnail loaded", () -> thumbnail.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth() == 80);
    }

    @Test
    public void selectingATabListsItsUrlAndRenamesSoolkingTitles() throws Exception {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(2).select();
        // Tab 0's third entry is expected under the replacement title that the test's name refers
        // to.
        shows(urls[2], "red roses", "lina sky", "maya lune", "sara belle");
        tabs.getTabAt(0).select();
        shows(urls[0], "cheb amine", "nour el bahr", "Artist 2TupeMp3", "cheba yasmine", "cheb walid sahel");
        assertEquals(2, fragment().totalPages);
    }

    @Test
    public void switchingTabsWhileAListLoadsShowsTheNewTab() throws Exception {
        // Page loads run one at a time: holding the queue keeps the first list loading.
        CountDownLatch hold = new CountDownLatch(1);
        // The blocker occupies AsyncTask.SERIAL_EXECUTOR, so the new screen's first load queues
        // behind it. Tab 2 is selected and its transaction run before the release, and only tab
        // 2's artists may end up shown.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> { try { hold.await(); } catch (InterruptedException e) { } });
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        activity.getSupportFragmentManager().executePendingTransactions();
        hold.countDown();
        shows(urls[2], "red roses", "lina sky", "maya lune", "sara belle");
    }

    @Test
    public void pagingStaysWithinOneAndTheTotal() throws Exception {
        // Each step toasts "page n/total" and loads that page. At page 3, moreUp shows no toast
        // and the page stays 3. moreDown goes back the same way and stops at page 1.
        click(R.id.moreUp);
        assertEquals("page 2/3", ShadowToast.getTextOfLatestToast());
        Settle.until("page 2", () -> !fragment().loading && names().contains("ilyes noir"));
        click(R.id.moreUp);
        Settle.until("page 3", () -> !fragment().loading && names().equals(Arrays.asList("rami dz", "wassim vibe")));
        ShadowToast.reset();
        click(R.id.moreUp);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(3, fragment().currentPage);
        click(R.id.moreDown);
        assertEquals("page 2/3", ShadowToast.getTextOfLatestToast());
        Settle.until("back on page 2", () -> !fragment().loading && names().contains("ilyes noir"));
        click(R.id.moreDown);
        assertEquals("page 1/3", ShadowToast.getTextOfLatestToast());
        Settle.until("back on page 1", () -> !fragment().loading && names().contains("lyes mc"));
        ShadowToast.reset();
        click(R.id.moreDown);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(1, fragment().currentPage);
        // Back on page 1, the original five rows are listed again.
        assertEquals(5, fragment().listView.getAdapter().getCount());
    }

    @Test
    public void searchSubmitListsTheMatchingArtists() throws Exception {
        search("red roses");
        // Submitting a query toasts it and lists only the matching artists.
        assertEquals("search red roses", ShadowToast.getTextOfLatestToast());
        Settle.until("search results", () -> !fragment().loading && names().equals(Arrays.asList("red roses")));
    }

    @Test
    public void pullToRefreshReloadsOnlyAnEmptyList() throws Exception {
        SwipeRefreshLayout swipe = fragment().getView().findViewById(R.id.swipeContainer);
        // On a full list the pull shows no dialog and only clears the refreshing flag. After an
        // empty search, the pull reloads: two more dialogs than before the search appear, and the
        // tab's own listing comes back instead of the search.
        int dialogs = ShadowDialog.getShownDialogs().size();
        swipe.setRefreshing(true);
        Settle.pull(swipe);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(!swipe.isRefreshing());
        search("nobody");
        Settle.until("no results", () -> !fragment().loading && fragment().listView.getAdapter().isEmpty());
        Settle.pull(swipe);
        assertEquals(dialogs + 2, ShadowDialog.getShownDialogs().size());
        shows(urls[1], "lyes mc", "kader bwoy", "zed akram", "yacine flow", "samy bled");
    }

    @Test
    public void tappingAnArtistOpensItsSongScreen() throws Exception {
        // A tap while the next page loads in the background still opens the row shown.
        click(R.id.moreUp);
        // The pause lets the page-2 load run in the background; the tap still has to open the row
        // shown, with its name, thumbnail and page as extras.
        Thread.sleep(500);
        shadowOf(fragment().listView).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("kader bwoy", intent.getStringExtra("ARTIST_NAME"));
        assertEquals("https://www.jdid2018.com/thumbs/kader-bwoy.png", intent.getStringExtra("ARTIST_THUMBLE"));
        assertEquals("https://www.jdid2018.com/artist/kader-bwoy/", intent.getStringExtra("ARTIST_DATA"));
    }

    /** Installs an app whose activity views links of that scheme. */
    private void handle(String scheme, ComponentName activityName) {
        // The component plus a VIEW filter with the DEFAULT category and that scheme make intents
        // of that scheme resolve to it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(activityName);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(activityName, filter);
    }

    @Test
    public void menuSharesRatesAndOpensThePrivacyPolicy() {
        click(R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text ends with the store details id of this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.free.dowloader.music"));

        click(R.id.menu_privacy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://privacy.example/policy", privacy.getDataString());
        // The privacy link opens as a browsable view intent.
        assertTrue(privacy.hasCategory(Intent.CATEGORY_BROWSABLE));

        // With no store app the market link has no taker, and the web page opens instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        handle("https", new ComponentName("org.example.browser", "Browser"));
        click(R.id.menu_rate);
        assertEquals("https://play.google.com/store/apps/details?id=com.free.dowloader.music",
                shadowOf(activity).getNextStartedActivity().getDataString());

        handle("market", new ComponentName("org.example.store", "Store"));
        click(R.id.menu_rate);
        assertEquals("market://details?id=com.free.dowloader.music",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
