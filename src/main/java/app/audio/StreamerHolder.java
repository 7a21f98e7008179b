/*
 * Holds one process-wide Otto event bus that all callers of getStreamer share.
 */
package app.audio;

public class StreamerHolder {

    private static final com.squareup.otto.Bus streamer = new com.squareup.otto.Bus();

    public static com.squareup.otto.Bus getStreamer(){
        return streamer;
    }

}
