package app.bitmap;

import android.content.Context;

/** Gives the app's one shared Picasso, which also has a ResourceBitmapHandler for resource images. */
public final class Picasso {
    private static volatile com.squareup.picasso.Picasso instance;

    private Picasso() {
    }

    public static com.squareup.picasso.Picasso with(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        com.squareup.picasso.Picasso picasso = instance;
        if (picasso == null) {
            synchronized (Picasso.class) {
                picasso = instance;
                if (picasso == null) {
                    // Built from the application context, so no activity is held by the singleton.
                    Context app = context.getApplicationContext();
                    if (app == null) {
                        app = context;
                    }
                    picasso = new com.squareup.picasso.Picasso.Builder(app)
                            .addRequestHandler(new ResourceBitmapHandler(app))
                            .build();
                    instance = picasso;
                }
            }
        }
        return picasso;
    }
}
