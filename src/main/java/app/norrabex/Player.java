/*
 * Runs one MediaPlayer over a caller-supplied song list and reports every change to at most one
 * PlayerListener. play, next and previous all go through prepare, which resets the player, enters
 * buffering and starts an asynchronous load; onPrepared then starts playback. Every state change
 * goes through setState, which restarts or cancels the once-a-second progress callback, refreshes
 * or cancels the notification, and informs the listener. Completion, errors and failed loads end
 * in stop, and a permanent loss of audio focus pauses.
 */
package app.norrabex;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.free.dowloader.music.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one player: plays the songs of its list with a MediaPlayer and tells the attached
 * PlayerListener of its states, the position, and song changes.
 */
public class Player implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, AudioManager.OnAudioFocusChangeListener {

    private static final String CHANNEL = "player";
    private static final int NOTIFICATION_ID = 1;
    /**
     * Created lazily by getInstance and kept for the life of the process; it holds only the
     * application context.
     */
    private static Player instance;

    /** The state, a PlaybackState number: 0 none, 1 stopped, 2 paused, 3 playing, 6 buffering. */
    public int state = 0;

    private final Context context;
    /**
     * Bound to the main looper, so progress callbacks run on the main thread whichever thread
     * changed the state.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private List<Song> songs = new ArrayList<>();
    private Song current;
    private PlayerListener listener;
    private PendingIntent contentIntent;
    private boolean autoNext;
    private boolean showNotification;
    private int seekPosition;

    /**
     * Reposts itself every 1000 ms while playing. setState removes pending posts on each change,
     * so only one chain runs, and leaving the playing state ends it.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (state != PlaybackState.STATE_PLAYING) return;
            if (listener != null) listener.onProgress(mediaPlayer.getCurrentPosition());
            handler.postDelayed(this, 1000);
        }
    };

    private Player(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The player of this process. */
    public static Player getInstance(Context context) {
        if (instance == null) instance = new Player(context);
        return instance;
    }

    /** Sets the list the songs are taken from; the list itself is kept. */
    public void setPlaylist(List<Song> songs) {
        // Positions are found with indexOf, so a current song that is not in this list counts as
        // index -1.
        this.songs = songs;
    }

    /** Sets what a tap on the notification opens. */
    public void setNotificationIntent(PendingIntent intent) {
        contentIntent = intent;
    }

    /** Whether the next song starts when one ends. */
    public void setAutoNext(boolean autoNext) {
        this.autoNext = autoNext;
    }

    /** Whether a notification names the song while it plays. */
    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    /** Makes the MediaPlayer ready. */
    public void initMediaPlayer() {
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /** Requests the audio focus for music. */
    public void requestAudioFocus() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audio.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /** Attaches the listener. */
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /** Detaches the listener. */
    public void removeListener() {
        listener = null;
    }

    /** Plays the song: resumes it when it is the paused one, else prepares it. */
    public void play(Song song) {
        if (song == null) return;
        // Resumes only when this same object is the paused song. The same song while playing or
        // stopped is loaded again from its URL.
        if (song == current && state == PlaybackState.STATE_PAUSED) {
            mediaPlayer.start();
            setState(PlaybackState.STATE_PLAYING);
            return;
        }
        // Taken before prepare replaces current, so the listener gets the index of the song being
        // left. It is -1 when nothing was current or the song is not in the list.
        int from = songs.indexOf(current);
        prepare(song);
        if (listener != null) listener.onSongChanged(from, song);
    }

    /** Pauses. */
    public void pause() {
        if (state != PlaybackState.STATE_PLAYING) return;
        mediaPlayer.pause();
        setState(PlaybackState.STATE_PAUSED);
    }

    /** Whether a song is playing. */
    public boolean isPlaying() {
        return state == PlaybackState.STATE_PLAYING;
    }

    /** The current song, or null. */
    public Song getCurrentSong() {
        return current;
    }

    /** Sets the position, in milliseconds, that seekTo() seeks to. */
    public void setSeekPosition(int positionMs) {
        seekPosition = positionMs;
    }

    /** Seeks to the position setSeekPosition() set, once the song is prepared. */
    public void seekTo() {
        if (state == PlaybackState.STATE_PAUSED || state == PlaybackState.STATE_PLAYING) {
            mediaPlayer.seekTo(seekPosition);
        }
    }

    /** Plays the next song of the list, the first after the last. */
    public void next() {
        if (songs.isEmpty()) return;
        int from = songs.indexOf(current);
        // Example: with 3 songs, index 2 goes to (2+1)%3 = 0; with no current song, -1 goes to 0.
        Song next = songs.get((from + 1) % songs.size());
        prepare(next);
        if (listener != null) listener.onNextSong(from, next);
    }

    /** Plays the previous song of the list, the last before the first. */
    public void previous() {
        if (songs.isEmpty()) return;
        int from = songs.indexOf(current);
        // Index 0, and -1 for no current song, both go to the last song. For example, with 3
        // songs, from 0 gives index 2.
        Song previous = songs.get(from <= 0 ? songs.size() - 1 : from - 1);
        prepare(previous);
        if (listener != null) listener.onPreviousSong(from, previous);
    }

    private void prepare(Song song) {
        current = song;
        // reset returns an existing player to idle so setDataSource can take a new source;
        // initMediaPlayer creates the player when none exists yet.
        if (mediaPlayer != null) mediaPlayer.reset();
        initMediaPlayer();
        // Buffering is reported before the load starts, which also cancels the progress updates
        // and the notification until onPrepared sets playing.
        setState(PlaybackState.STATE_BUFFERING);
        try {
            mediaPlayer.setDataSource(song.getUrl());
            // Returns at once; onPrepared, or onError, follows later.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A URL the player cannot take ends in the stopped state, with only the stack trace as
            // a record of the cause.
            stop();
        }
    }

    private void stop() {
        setState(PlaybackState.STATE_STOPPED);
        if (listener != null) listener.onPlaybackStopped();
    }

    private void setState(int state) {
        this.state = state;
        handler.removeCallbacks(progress);
        if (state == PlaybackState.STATE_PLAYING) handler.post(progress);
        updateNotification(state == PlaybackState.STATE_PLAYING);
        if (listener != null) listener.onStateChanged(state);
    }

    private void updateNotification(boolean playing) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Pausing, buffering and stopping all remove the notification. It is posted only in the
        // playing state, and only when showNotification is set.
        if (!showNotification || !playing) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists is allowed by the platform, so this can
            // run on every update from API 26 on.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // Posting under the same id replaces the earlier notification, so a song change updates it
        // in place. Ongoing keeps it from being swiped away.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(current.getName())
                .setContentText(current.getAlbum())
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build());
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
        setState(PlaybackState.STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Auto-advance stops at the end of the list: after the last song, playback stops instead
        // of wrapping, unlike next() called directly.
        if (autoNext && songs.indexOf(current) + 1 < songs.size()) {
            next();
        } else {
            stop();
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        stop();
        // Returning true marks the error as handled, so the MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only a permanent loss pauses. Transient losses and regaining focus change nothing, and
        // nothing here resumes playback.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) pause();
    }
}
