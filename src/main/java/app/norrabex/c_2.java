package app.norrabex;

/**
 * What the player (b_2) tells the screen attached to it. All calls come on the main thread.
 */
public interface c_2 {

    /** The player's state changed: 1 stopped, 2 paused, 3 playing, 6 buffering. */
    void q(int state);

    /** The playing song's position, in milliseconds, about every second. */
    void k(int positionMs);

    /** u() switched from the song at fromIndex (-1 for none) to another song. */
    void n(int fromIndex, e_2 to);

    /** w() went on from the song at fromIndex to the next one. */
    void o(int fromIndex, e_2 to);

    /** x() went back from the song at fromIndex to the previous one. */
    void s(int fromIndex, e_2 to);

    /** Playback ended or stopped. */
    void h();
}
