/*
 * Fetches and parses the page at a given URL off the main thread and turns each track element into
 * a Song. On the main thread, the list is then posted to the shared bus as a TrackList.
 */
package app.audio;

import android.os.AsyncTask;

import app.norrabex.Song;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;

public class TrackLoader extends AsyncTask<String, Void, ArrayList<Song>> {

    Document playlist = null;
    ArrayList<Song> tracks = new ArrayList<>();

    @Override
    protected ArrayList<Song> doInBackground(String... packSet) {
        try {
            tracks.clear();
            // Only the first argument is read, and one must be passed, since only IOException is
            // caught.
            String packUrl = packSet[0];
            this.playlist = Jsoup.connect(packUrl).get();
            ArrayList<Element> trackLis = this.playlist.select("track");
            for (int i = 0; i < trackLis.size(); i++){
                String name = trackLis.get(i).attr("title"); name = name.toLowerCase();
                String url = trackLis.get(i).attr("mp3");
                Song track = new Song();
                // The loop index becomes the id; a name containing "soolking" becomes "Mourceau "
                // plus that index, e.g. index 3 gives "Mourceau 3".
                track.setId(String.valueOf(i));
                if (name.contains("soolking"))
                    name = "Mourceau "+i;
                track.setName(name);
                track.setDuration("420");
                track.setUrl(url);
                track.setAlbum("Rate our App Please!");
                tracks.add(track);
            }

        } catch (IOException e) {
            // A failed fetch still returns the list, holding only the tracks added before the
            // failure.
            e.printStackTrace();
        }
        return tracks;
    }

    @Override
    protected void onPostExecute(ArrayList<Song> res)
    {
        StreamerHolder.getStreamer().post(new TrackList(res));
    }
}
