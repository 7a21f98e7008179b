package app.audio;

import android.os.AsyncTask;

import app.norrabex.e_2;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;

public class TrackLoader extends AsyncTask<String, Void, ArrayList<e_2>> {

    Document playlist = null;
    ArrayList<e_2> tracks = new ArrayList<>();

    @Override
    protected ArrayList<e_2> doInBackground(String... packSet) {
        // The list is cleared first, so only this run's tracks are returned.
        try {
            tracks.clear();
            // Only the first argument is read, and an empty argument array is not handled.
            String packUrl = packSet[0];
            this.playlist = Jsoup.connect(packUrl).get();
            ArrayList<Element> trackLis = this.playlist.select("track");
            // Each track's id is its zero-based position as text; for example, the third track
            // gets "2".
            for (int i = 0; i < trackLis.size(); i++){
                String name = trackLis.get(i).attr("title"); name = name.toLowerCase();
                String url = trackLis.get(i).attr("mp3");
                e_2 track = new e_2();
                track.t(String.valueOf(i));
                // The title is already lowercased, so this match ignores case. A match becomes
                // "Mourceau " plus the index, for example "Mourceau 4".
                if (name.contains("soolking"))
                    name = "Mourceau "+i;
                track.u(name);
                track.r("420");
                track.v(url);
                track.p("Rate our App Please!");
                tracks.add(track);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return tracks;
    }

    @Override
    protected void onPostExecute(ArrayList<e_2> res)
    {
        // Runs on the main thread and hands the result to the shared streamer.
        StreamerHolder.getStreamer().post(new TrackList(res));
    }
}
