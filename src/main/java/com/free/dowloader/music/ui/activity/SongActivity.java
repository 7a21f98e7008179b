/*
 * Lists and plays tracks for a search word taken from the ARTIST_DATA intent extra. onCreate saves
 * the word to the default shared preferences, starts a TrackLoader and registers with the bus from
 * StreamerHolder; each TrackList result arrives in onAsyncTaskResult, which rebuilds the list
 * adapter and gives the new song list to the Player. Player callbacks then drive the sliding-up
 * panel: slider, time labels, line progress, play/pause icon, loading overlay and highlighted row.
 * currentTrack is the state these callbacks and the click handlers share. The listener is attached
 * in onStart and removed in onStop; a submitted search query reloads the list.
 */
package com.free.dowloader.music.ui.activity;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.audio.StreamerHolder;
import app.audio.TrackList;
import app.audio.TrackLoader;
import app.audio.list.ClipListAdapter;

import com.free.dowloader.music.R;
import com.free.dowloader.music.ui.ConsentManager;
import com.free.dowloader.music.ui.InterstitialManager;
import com.free.dowloader.music.ui.MyApplication;
import com.free.dowloader.music.widgets.LineProgress;
import com.free.dowloader.music.widgets.PlayPauseView;
import com.free.dowloader.music.widgets.Slider;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.otto.Subscribe;
import app.bitmap.Picasso;
import com.squareup.picasso.RequestCreator;

import app.norrabex.Player;
import app.norrabex.PlayerListener;
import app.norrabex.Song;

import java.util.ArrayList;
import java.util.List;

public class SongActivity extends AppCompatActivity implements
        PlayerListener,
        View.OnClickListener,
        Slider.OnValueChangedListener, SearchView.OnQueryTextListener{
    /**
     * Set by the panel listener when the panel expands or collapses; onBackPressed reads it to
     * collapse the panel instead of leaving the screen.
     */
    private boolean panelExpanded = false ;
    private TextView timeTotalBottom;

    private Context context;
    private PlayPauseView playPauseView;
    private LineProgress lineProgress;
    private SlidingUpPanelLayout slidingLayout;
    private TextView progressTime;
    private TextView totalTime;
    private TextView bottomProgressTime;

    private RelativeLayout slideBottomView;
    private RelativeLayout playPauseLayout;
    private ImageView albumArt;
    private ImageView bottomAlbumArt;
    private ImageView albumArtBlur;


    private ProgressBar waitProgress ;
    private ProgressBar bottomProgress;
    private ImageView backwardButton;
    private ImageView forwardButton;
    private Slider audioProgressSlider;
    private TextView songNameText;
    private TextView songAlbumText;
    private TextView bottomSongName;
    private TextView bottomSongAlbum;
    private Player player;
    private ClipListAdapter adapter;
    private ListView listView;

    /**
     * Starts empty so the refresh check in onCreate works before the first result; each loader
     * result replaces this reference with the result's own list.
     */
    private List<Song> songs = new ArrayList<>();
    /**
     * Set by prepareSong and by updateProgressTime from the player's current song; read by the
     * play button and onStateChanged, which both skip work while it is null.
     */
    private Song currentTrack;

    /**
     * First the ARTIST_DATA extra, which may be null if absent; onQueryTextSubmit replaces it with
     * the submitted query, and the refresh listener reuses it.
     */
    private String searchWord ;
    private SwipeRefreshLayout swipeRefresh;
    SharedPreferences preferences;

    /**
     * This re-applies the player's state to its track and refreshes the panel and list highlight,
     * but only when isPlaying() is true.
     */
    private void restoreCurrentSong() {
        if (player.isPlaying()) {
            currentTrack = player.getCurrentSong();
            if (currentTrack != null) {
                currentTrack.setState(player.state);
                prepareSong(currentTrack);
                highlightSong(currentTrack);
            }
        }
    } private void openPlayStore() {
        // The market: scheme is tried first; when no installed app can handle it, startActivity
        // throws ActivityNotFoundException and the web store page is opened instead.
        try {
            startActivity(buildStoreIntent("market://details"));
        } catch (ActivityNotFoundException e) {
            startActivity(buildStoreIntent("https://play.google.com/store/apps/details"));
        }
    }
    @Override
    public void onBackPressed() {
        //*** Closed sliding layout when user press back button

        if (panelExpanded) {
            // onPanelCollapsed then clears panelExpanded, so the next back press leaves the
            // screen.
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
            finish();
        }
    }
    private void initPlayer() {
        // Runs once from onCreate with the still-empty list and again after each loader result, so
        // the playlist handed over is the latest songs list.
        player = Player.getInstance(context);
        player.setAutoNext(true);
        player.setPlaylist(songs);
        player.setShowNotification(true);
        // A tap on the playback notification opens MainActivity with action openplayer and
        // FLAG_ACTIVITY_CLEAR_TASK.
        player.setNotificationIntent(createNotificationIntent());
    }
    private PendingIntent createNotificationIntent() {
        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.setAction("openplayer");
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getActivity(context, 0, notificationIntent, 0);
    }
    private void initServices() {

        ConsentManager consentManager = new ConsentManager();
        consentManager.start(this);
        // The app id comes from the app_id string resource; the interstitial manager is set up
        // with this activity.
        MobileAds.initialize(getApplicationContext(), getString(R.string.app_id));
        InterstitialManager.getInstance().init(this);

    }

    private void updateSongInfo(Song song) {

        songNameText.setText(song.getName());
        songAlbumText.setText(song.getAlbum());
        bottomSongName.setText(song.getName());
        bottomSongAlbum.setText(song.getAlbum());

        // The image comes from the ARTIST_THUMBLE extra, not from the song, so every track shows
        // the same picture; it is resized to 40 by 40 and center-cropped into the blurred
        // background view, with the launcher icon as placeholder.
        RequestCreator creator = Picasso.with(this).load(getIntent().getStringExtra("ARTIST_THUMBLE"));

        creator.placeholder(R.mipmap.ic_launcher);
        creator.resize(40, 40);
        creator.centerCrop();
        creator.into(albumArtBlur);


    }

    private void highlightSong(Song track) {
        // A null track is ignored, so callers may pass currentTrack before any song is set.
        if (track != null) adapter.updateClip(track);

    }
    /**
     * The cast holds because this is only reached from the btn_play click. The icon follows the
     * branch taken: paused after pause(), playing after play().
     */
    private void togglePlayPause(View v) {
        if (player.isPlaying()) {
            player.pause();
            ((PlayPauseView) v).setPaused();

        } else {
            player.play(currentTrack);
            ((PlayPauseView) v).setPlaying();
        }
    }
    private void playSong(Song track) {

        // Before initPlayer has run a tapped row does nothing; afterwards the track is played and
        // the panel shows its details.
        if (player != null) {
            player.play(track);
            prepareSong(track);
        }
    }
    private Intent buildStoreIntent(String baseUrl) {
        Uri storeUri = Uri.parse(String.format("%s?id=%s", baseUrl, getPackageName()));
        Intent intent = new Intent(Intent.ACTION_VIEW, storeUri);
        // Both branches add NO_HISTORY and MULTIPLE_TASK so the store opens in its own task and
        // does not stay in the back stack; from Lollipop on NEW_DOCUMENT is used, before it
        // CLEAR_WHEN_TASK_RESET.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        return intent;
    }
    private void updateTotalTime() {
        try {
            // The duration string is read as seconds: "245" gives 04:05 in both total labels. A
            // non-numeric or null duration throws NumberFormatException, which is caught, leaving
            // the labels unchanged.
            String totalFormat = DateUtils.formatElapsedTime(Long.parseLong(currentTrack.getDuration()));
            timeTotalBottom.setText(totalFormat);
            totalTime.setText(totalFormat);
        } catch (NumberFormatException e) {
        e.printStackTrace();}
    }
    private void updateProgressTime(int progress) {
        try {
            // These defaults are shown when there is no current song or when progress equals 300.
            int currentProgressPercentage = 0;
            String progressFormat = "00.00";
            currentTrack = player.getCurrentSong();
            if (currentTrack != null ) {
                if ( progress != 300) {

                    // progress is in milliseconds and integer-divided to seconds; with progress
                    // 61500 and duration "200", the label reads 01:01 and the percentage is 61 *
                    // 100 / 200 = 30, truncated.
                    progressFormat = DateUtils.formatElapsedTime(progress / 1000);
                    Long totalDuration = Long.parseLong(currentTrack.getDuration());
                    currentProgressPercentage = (int) (((progress / 1000) * 100) / totalDuration);
                }
            }
            bottomProgressTime.setText(progressFormat);
            progressTime.setText(progressFormat);
            // The line bar takes the percentage, while the slider gets the raw milliseconds in
            // onProgress.
            lineProgress.setLineProgress(currentProgressPercentage);
        }catch (NumberFormatException e) {
            e.printStackTrace();}

    }
    private void prepareSong(Song track) {
            // updateProgressTime below replaces currentTrack with the player's current song, so
            // updateTotalTime reads that song's duration while the titles come from track. The
            // slider range is fixed at 0 to 300000 for every track, not taken from its duration.
            currentTrack = track;
            audioProgressSlider.setValue(0);
            audioProgressSlider.setMin(0);
            audioProgressSlider.setMax(300 * 1000);
            updateProgressTime(0);
            updateTotalTime();
            updateSongInfo(track);

    }

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above makes getSupportActionBar non-null here; the up arrow
        // then finishes the activity through the toolbar listener.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // navigate back
                finish();
            }
        });
        // Get our Views
        //************************* Loading Views
        waitProgress = findViewById(R.id.pgwait_);
        bottomProgress = findViewById(R.id.pg_bottom_PlayPause);
        //************************* Button play pause
        playPauseView = findViewById(R.id.btn_play);
        albumArtBlur = findViewById(R.id.image_songAlbumArtBlur);
        albumArt = findViewById(R.id.image_songAlbumArt);
        bottomAlbumArt = findViewById(R.id.img_bottom_albArt);
        backwardButton = findViewById(R.id.btn_backward);
        forwardButton = findViewById(R.id.btn_forward);
        audioProgressSlider = findViewById(R.id.audio_progress_control);

        playPauseLayout = findViewById(R.id.pgPlayPauseLayout);

        lineProgress = findViewById(R.id.lineProgress);
        progressTime = findViewById(R.id.slidepanel_time_progress);
        totalTime = findViewById(R.id.slidepanel_time_total);
        bottomProgressTime = findViewById(R.id.slidepanel_time_progress_bottom);
        timeTotalBottom = findViewById(R.id.slidepanel_time_total_bottom);
        // Add listeners to our Views

        backwardButton.setOnClickListener(this);
        // The backward, forward and play views all go to onClick(View), which tells them apart by
        // id.
        forwardButton.setOnClickListener(this);
        playPauseView.setOnClickListener(this);

        playPauseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // consumes clicks on the loading overlay
            }
        });

        // The icon starts paused; onStateChanged switches it once playback begins.
        playPauseView.setPaused();
        songNameText = findViewById(R.id.text_songName);
        songAlbumText = findViewById(R.id.text_songAlb);
        bottomSongName = findViewById(R.id.txt_bottom_SongName);
        bottomSongAlbum = findViewById(R.id.txt_bottom_SongAlb);

        slidingLayout = findViewById(R.id.sliding_layout);
        slideBottomView = findViewById(R.id.slideBottomView);
        slideBottomView.setVisibility(View.VISIBLE);
        // A tap on the collapsed bar expands the panel and hides the bar; onPanelCollapsed shows
        // it again.
        slideBottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                slideBottomView.setVisibility(View.INVISIBLE);
            }
        });

        // The slider has no range until prepareSong sets one; its value changes are forwarded as
        // seeks through onValueChanged.
        audioProgressSlider.setMax(0);
        audioProgressSlider.setOnValueChangedListener(this);

        slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

            @Override
            public void onPanelSlide(View view, float v) {


            }

            @Override
            public void onPanelAnchored(View view) {

            }

            @Override
            public void onPanelHidden(View view) {

            }

            @Override
            public void onPanelCollapsed(View view) {
                // Kept in step with the panel so onBackPressed knows whether to collapse it.
                panelExpanded = false;
                slideBottomView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPanelExpanded(View view) {
                panelExpanded = true;
                slideBottomView.setVisibility(View.INVISIBLE);
                slidingLayout.setAnchorPoint(5.7f);
            }
        });

        // The list gets its adapter only when the first loader result arrives.
        listView = findViewById(R.id.mfListview);

    }
    // *************************************************************************
    @Override
    public void onValueChanged(int seek) {
        // The seek position goes to the player before seekTo() is called.
        player.setSeekPosition(seek);
        player.seekTo();
    }

    @Override
    public void onPlaybackStopped() {

        // Clears the time labels and slider but not the line progress or the play/pause icon;
        // onStateChanged handles the icon.
        timeTotalBottom.setText("00.00");
        totalTime.setText("00.00");
        bottomProgressTime.setText("00.00");
        progressTime .setText("00.00");
        audioProgressSlider.setValue(0);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to the SearchView's default handling; only submit reloads.
        return false;
    }


    @Override
    public void onProgress(int progress) {
        // Progress values are in milliseconds, the same unit updateProgressTime divides by 1000.
        audioProgressSlider.setValue(progress);
        updateProgressTime(progress);
    }

    @Override
    public void onSongChanged(int from, Song to) {
        // A song change also re-highlights the row, while next and previous only refresh the
        // panel.
        prepareSong(to);
        highlightSong(to);
    }

    @Override
    public void onNextSong(int from, Song to) {
        prepareSong(to);

    }

    @Override
    public void onPreviousSong(int from, Song to) {
        prepareSong(to);
    }

    /**
     * Called by the bus StreamerHolder provides, for which onCreate registers this activity.
     */
    @Subscribe
    public void onAsyncTaskResult(TrackList result) {
        // Update your UI here
        swipeRefresh.setRefreshing(false);
        // The old list is emptied before the field is pointed at the result's list, and the
        // adapter and player are given the new one below.
        songs.clear();
        songs = result.getTracks() ;
        // An empty result only shows a toast; the adapter is still rebuilt, so the list shows
        // nothing.
        if (songs.isEmpty()){

            Toast.makeText(this, "Sorry! try again!", Toast.LENGTH_SHORT).show();
        }
        adapter = new ClipListAdapter(context, songs);
        waitProgress.setVisibility(View.INVISIBLE);
        listView.setAdapter(adapter);
        // Each new adapter gets its own listener; picking a row plays it and collapses the panel.
        adapter.setListener(new ClipListAdapter.OnClipSelectedListener() {
            @Override
            public void onClipSelected(Song track) {
                playSong(track);
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
        // Re-running initPlayer passes the new list as playlist; restoreCurrentSong then shows the
        // already playing song, if any.
        initPlayer();
        restoreCurrentSong();

    }

    // *************************************************************************
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_play:
                // The play button is ignored until a song has been prepared, since togglePlayPause
                // plays currentTrack.
                if (currentTrack != null) {

                    togglePlayPause(view);
                }
                break;
            case R.id.btn_backward:
                // Skips go through the player, whose onPreviousSong and onNextSong callbacks
                // refresh the panel.
                player.previous();
                break;
            case R.id.btn_forward:
                player.next();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);

        // context must be set before initPlayer and the notification intent use it.
        context = this;

        initServices();
        // The player must exist before the initMediaPlayer() and requestAudioFocus() calls below.
        // Its list stays empty until the first loader result arrives.
        initPlayer();
        initViews();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        searchWord = getIntent().getStringExtra("ARTIST_DATA");
        SharedPreferences.Editor editor = preferences.edit();
        // The word is stored under search_word; commit writes it synchronously before the load
        // starts.
        editor.putString("search_word", searchWord);
        editor.commit();


        player.initMediaPlayer();
        player.requestAudioFocus();




        swipeRefresh = findViewById(R.id.swipeContainer);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A pull reloads only while the list is empty; otherwise the spinner is stopped at
                // once. After a reload, onAsyncTaskResult stops it.
                if(songs.isEmpty()){

                    new TrackLoader().execute(searchWord);
                    Toast.makeText(context, "refrech " + searchWord, Toast.LENGTH_SHORT).show();
                }else
                {
                    swipeRefresh.setRefreshing(false);
                }

            }
        });
        AdView adView = findViewById(R.id.adView_song);
        adView.loadAd(MyApplication.getInstance().buildAdRequest());

        // The first load; its result reaches onAsyncTaskResult through the bus registration on the
        // next line.
        new TrackLoader().execute(searchWord);
        StreamerHolder.getStreamer().register(this);


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);



        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // The search, moreUp and moreDown items are hidden, but the search view still gets this
        // activity as its query listener.
        searchItem.setVisible(false);
        menu.findItem(R.id.moreUp).setVisible(false);
        menu.findItem(R.id.moreDown).setVisible(false);

        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(this);



        return true;
    }
    @Override
    protected void onDestroy() {


        try{
            // removeListener() also runs in onStop. Exceptions from either call are printed and
            // swallowed so teardown continues.
            if(player!= null) player.removeListener();
        }catch (Exception e){

            e.printStackTrace();
        }
        // Registered in onCreate: a closed screen takes no more loader results.
        StreamerHolder.getStreamer().unregister(this);

        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {



        Intent intent;

        switch (item.getItemId()) {
            case R.id.menu_share:
                // The shared text carries the store link built from this app's package name; the
                // chooser lets the user pick the target app.
                final String shareBodyText = "http://play.google.com/store/apps/details?id=" + getPackageName();
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Telecharger les Meilleure music on \n\n"+ shareBodyText);
                intent = Intent.createChooser(intent, "Share Application via");
                startActivity(intent);
                break;

            case R.id.menu_rate:
                openPlayStore();
                break;


            case R.id.menu_privacy:
                // Opens the privacy policy page in a browsable app.
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse("https://privacy.example/policy"));
                startActivity(intent);
                break;



            default:
                break;
        }
        // Every branch, handled or not, ends here, so the result is whatever the base class
        // returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() { super.onResume(); }
    @Override
    public void onStart() {
        super.onStart();
        try{
            // This pairs with removeListener() in onStop, so the player is attached only while the
            // activity is started.
            if(player!= null) player.setListener(this);
        }catch (Exception e){

            e.printStackTrace();
        }

    }
    @Override
    public void onStop() {



        try{
            // Detached while stopped, so player callbacks do not touch the views of a hidden
            // screen.
            if(player!= null) player.removeListener();
        }catch (Exception e){

            e.printStackTrace();
        }

        super.onStop();
    }

    private SearchView searchView;

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            // STATE_NONE changes no view; it only marks the current track, then highlights its
            // row.
            case PlaybackState.STATE_NONE:
                if (currentTrack == null) return;
                currentTrack.setState(PlaybackState.STATE_NONE);
                break;
            case PlaybackState.STATE_STOPPED:
                // Stopped, paused and playing hide the loading overlay and show the album art
                // again.
                playPauseLayout.setVisibility(View.INVISIBLE);
                bottomProgress.setVisibility(View.INVISIBLE);
                bottomAlbumArt.setVisibility(View.VISIBLE);
                playPauseView.setPaused();
                // Only the stopped state resets the slider. The playing state alone shows the
                // playing icon.
                audioProgressSlider.setValue(0);
                // Stopped, paused, playing and buffering update the views first; every listed
                // state returns before highlighting when no track is set. Others change nothing.
                if (currentTrack == null) return;
                // Stopped and buffering both mark the track STATE_NONE; paused and playing copy
                // their own state onto it.
                currentTrack.setState(PlaybackState.STATE_NONE);
                break;
            case PlaybackState.STATE_PAUSED:
                playPauseLayout.setVisibility(View.INVISIBLE);
                bottomProgress.setVisibility(View.INVISIBLE);
                bottomAlbumArt.setVisibility(View.VISIBLE);
                playPauseView.setPaused();
                if (currentTrack == null) return;
                currentTrack.setState(PlaybackState.STATE_PAUSED);
                break;
            case PlaybackState.STATE_PLAYING:
                playPauseLayout.setVisibility(View.INVISIBLE);
                bottomProgress.setVisibility(View.INVISIBLE);
                bottomAlbumArt.setVisibility(View.VISIBLE);
                playPauseView.setPlaying();
                if (currentTrack == null) return;
                currentTrack.setState(PlaybackState.STATE_PLAYING);
                break;
            case PlaybackState.STATE_BUFFERING:
                // loading: show the progress overlay instead of the album art
                playPauseLayout.setVisibility(View.VISIBLE);
                bottomProgress.setVisibility(View.VISIBLE);
                bottomAlbumArt.setVisibility(View.INVISIBLE);
                if (currentTrack == null) return;
                currentTrack.setState(PlaybackState.STATE_NONE);
                break;
            default:
                return;
        }
        // The track, now carrying its new state, goes to highlightSong.
        highlightSong(currentTrack);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submitted query replaces searchWord for later refreshes; waitProgress stays visible
        // until the result hides it. Returning false lets the SearchView run its default submit
        // handling.
        searchWord = query;
        waitProgress.setVisibility(View.VISIBLE);

        new TrackLoader().execute(searchWord);

        return false;
    }


}
