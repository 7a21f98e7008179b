/*
 * Wraps a song list as one event object for posting on the shared bus.
 */
package app.audio;

import app.norrabex.Song;

import java.util.ArrayList;

public class TrackList {

    private ArrayList<Song> tracks;

    public TrackList(ArrayList<Song> tracks) {
        this.tracks = tracks;
    }

    public ArrayList<Song> getTracks() {
        return tracks;
    }

}
