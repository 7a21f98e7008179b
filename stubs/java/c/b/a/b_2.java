// Stand-in for an outside logging helper (called from ArtistListFragment): writes the message
// to android.util.Log.
package c.b.a;

import android.util.Log;

public final class b_2 {
    private static final String TAG = "b_2";

    private b_2() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
