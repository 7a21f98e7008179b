/*
 * Keeps one Picasso for the whole process. It is built lazily on the first with() call, with a
 * ResourceBitmapHandler added to its request handlers, and the same instance is returned on every
 * later call.
 */
package app.bitmap;

import android.content.Context;

/** Gives the app's one shared Picasso, which also has a ResourceBitmapHandler for resource images. */
public final class Picasso {
    private static com.squareup.picasso.Picasso instance;

    private Picasso() {
    }

    /**
     * Synchronized, so two threads making the first call cannot both build an instance. The
     * context passed on any later call is ignored.
     */
    public static synchronized com.squareup.picasso.Picasso with(Context context) {
        if (instance == null) {
            // Built from the application context, so no activity is held by the singleton.
            Context app = context.getApplicationContext();
            instance = new com.squareup.picasso.Picasso.Builder(app)
                    .addRequestHandler(new ResourceBitmapHandler(app))
                    .build();
        }
        return instance;
    }
}
