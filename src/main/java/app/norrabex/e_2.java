package app.norrabex;

/**
 * A song of the player's list: its id, name, duration in seconds as text, mp3 URL, album text
 * and play state (a PlaybackState number: 0 none, 2 paused, 3 playing).
 */
public class e_2 {

    private String id;
    private String name;
    private String duration;
    private String url;
    private String album;
    private int state;

    /** Sets the id. */
    public void t(String id) { this.id = id; }

    /** The id. */
    public String k() { return id; }

    /** Sets the name. */
    public void u(String name) { this.name = name; }

    /** The name. */
    public String l() { return name; }

    /** Sets the duration, in seconds as text. */
    public void r(String duration) { this.duration = duration; }

    /** The duration, in seconds as text. */
    public String j() { return duration; }

    /** Sets the mp3 URL. */
    public void v(String url) { this.url = url; }

    /** The mp3 URL. */
    public String m() { return url; }

    /** Sets the album text. */
    public void p(String album) { this.album = album; }

    /** The album text. */
    public String g() { return album; }

    /** Sets the play state. */
    public void w(int state) { this.state = state; }

    /** The play state. */
    public int o() { return state; }
}
