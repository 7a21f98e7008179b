package app.norrabex;

/**
 * What the Player tells the screen attached to it. All calls come on the main thread.
 */
public interface PlayerListener {

    /** The player's state changed: 1 stopped, 2 paused, 3 playing, 6 buffering. */
    void onStateChanged(int state);

    /** The playing song's position, in milliseconds, about every second. */
    void onProgress(int positionMs);

    /** play() switched from the song at fromIndex (-1 for none) to another song. */
    void onSongChanged(int fromIndex, Song to);

    /** next() went on from the song at fromIndex to the next one. */
    void onNextSong(int fromIndex, Song to);

    /** previous() went back from the song at fromIndex to the previous one. */
    void onPreviousSong(int fromIndex, Song to);

    /** Playback ended or stopped. */
    void onPlaybackStopped();
}
