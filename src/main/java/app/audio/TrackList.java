package app.audio;

import app.norrabex.e_2;

import java.util.ArrayList;

public class TrackList {

    private ArrayList<e_2> tracks;

    /**
     * Keeps the caller's list itself, so later changes by the caller show through getTracks.
     */
    public TrackList(ArrayList<e_2> tracks) {
        this.tracks = tracks;
    }

    public ArrayList<e_2> getTracks() {
        return tracks;
    }

}
