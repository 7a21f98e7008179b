package app.audio;

public class StreamerHolder {

    /**
     * Created once when the class loads, so every caller shares this one instance.
     */
    private static final c.g.a.b_2 streamer = new c.g.a.b_2();

    public static c.g.a.b_2 getStreamer(){
        return streamer;
    }

}
