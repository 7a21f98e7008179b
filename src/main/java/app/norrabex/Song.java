/*
 * A plain mutable holder for one song. Player passes its url to MediaPlayer.setDataSource and
 * shows its name and album as the notification's title and text.
 */
package app.norrabex;

/**
 * A song of the player's list: its id, name, duration in seconds as text, mp3 URL, album text
 * and play state (a PlaybackState number: 0 none, 2 paused, 3 playing).
 */
public class Song {

    private String id;
    private String name;
    private String duration;
    /**
     * If setDataSource rejects this value, Player's prepare catches the exception and stops.
     */
    private String url;
    private String album;
    /**
     * Kept apart from Player's state field. Player reads and writes only its own field, never this
     * one.
     */
    private int state;

    /** Sets the id. */
    public void setId(String id) { this.id = id; }

    /** The id. */
    public String getId() { return id; }

    /** Sets the name. */
    public void setName(String name) { this.name = name; }

    /** The name. */
    public String getName() { return name; }

    /** Sets the duration, in seconds as text. */
    public void setDuration(String duration) { this.duration = duration; }

    /** The duration, in seconds as text. */
    public String getDuration() { return duration; }

    /** Sets the mp3 URL. */
    public void setUrl(String url) { this.url = url; }

    /** The mp3 URL. */
    public String getUrl() { return url; }

    /** Sets the album text. */
    public void setAlbum(String album) { this.album = album; }

    /** The album text. */
    public String getAlbum() { return album; }

    /** Sets the play state. */
    public void setState(int state) { this.state = state; }

    /** The play state. */
    public int getState() { return state; }
}
