package app.norrabex;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.free.dowloader.music.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one player: plays the songs of its list with a MediaPlayer and tells the attached
 * listener (c_2) of its states, the position, and song changes.
 */
public class b_2 implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, AudioManager.OnAudioFocusChangeListener {

    private static final String CHANNEL = "player";
    private static final int NOTIFICATION_ID = 1;
    private static b_2 instance;

    /** The state, a PlaybackState number: 0 none, 1 stopped, 2 paused, 3 playing, 6 buffering. */
    public int k = 0;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private List<e_2> songs = new ArrayList<>();
    private e_2 current;
    private c_2 listener;
    private PendingIntent contentIntent;
    private boolean autoNext;
    private boolean notify;
    private int seekPosition;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (k != 3) return;
            if (listener != null) listener.k(mediaPlayer.getCurrentPosition());
            handler.postDelayed(this, 1000);
        }
    };

    private b_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The player of this process. */
    public static b_2 m(Context context) {
        if (instance == null) instance = new b_2(context);
        return instance;
    }

    /** Sets the list the songs are taken from; the list itself is kept. */
    public void A(List<e_2> songs) {
        this.songs = songs;
    }

    /** Sets what a tap on the notification opens. */
    public void C(PendingIntent intent) {
        contentIntent = intent;
    }

    /** Whether the next song starts when one ends. */
    public void D(boolean autoNext) {
        this.autoNext = autoNext;
    }

    /** Whether a notification names the song while it plays. */
    public void E(boolean notify) {
        this.notify = notify;
    }

    /** Makes the MediaPlayer ready. */
    public void y() {
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /** Requests the audio focus for music. */
    public void k() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audio.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /** Attaches the listener. */
    public void G(c_2 listener) {
        this.listener = listener;
    }

    /** Detaches the listener. */
    public void H() {
        listener = null;
    }

    /** Plays the song: resumes it when it is the paused one, else prepares it. */
    public void u(e_2 song) {
        if (song == null) return;
        if (song == current && k == 2) {
            mediaPlayer.start();
            setState(3);
            return;
        }
        int from = songs.indexOf(current);
        prepare(song);
        if (listener != null) listener.n(from, song);
    }

    /** Pauses. */
    public void t() {
        if (k != 3) return;
        mediaPlayer.pause();
        setState(2);
    }

    /** Whether a song is playing. */
    public boolean r() {
        return k == 3;
    }

    /** The current song, or null. */
    public e_2 l() {
        return current;
    }

    /** Sets the position, in milliseconds, that z() seeks to. */
    public void v(int positionMs) {
        seekPosition = positionMs;
    }

    /** Seeks to the position v() set, once the song is prepared. */
    public void z() {
        if (k == 2 || k == 3) mediaPlayer.seekTo(seekPosition);
    }

    /** Plays the next song of the list, the first after the last. */
    public void w() {
        if (songs.isEmpty()) return;
        int from = songs.indexOf(current);
        e_2 next = songs.get((from + 1) % songs.size());
        prepare(next);
        if (listener != null) listener.o(from, next);
    }

    /** Plays the previous song of the list, the last before the first. */
    public void x() {
        if (songs.isEmpty()) return;
        int from = songs.indexOf(current);
        e_2 previous = songs.get(from <= 0 ? songs.size() - 1 : from - 1);
        prepare(previous);
        if (listener != null) listener.s(from, previous);
    }

    private void prepare(e_2 song) {
        current = song;
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) mediaPlayer.reset();
        y();
        setState(6);
        try {
            mediaPlayer.setDataSource(song.m());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    private void stop() {
        setState(1);
        if (listener != null) listener.h();
    }

    private void setState(int state) {
        k = state;
        handler.removeCallbacks(progress);
        if (state == 3) handler.post(progress);
        showNotification(state == 3);
        if (listener != null) listener.q(state);
    }

    private void showNotification(boolean playing) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (!notify || !playing) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(current.l())
                .setContentText(current.g())
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build());
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
        setState(3);
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if (autoNext && songs.indexOf(current) + 1 < songs.size()) {
            w();
        } else {
            stop();
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        stop();
        return true;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) t();
    }
}
