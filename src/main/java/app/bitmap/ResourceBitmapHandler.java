/*
 * Loads bitmaps from Android app resources for an image-loading pipeline, accepting requests that
 * carry a nonzero resource id or a URI with the "android.resource" scheme. load resolves the
 * Resources and id through Utils, decodes them, and reports the result as loaded from DISK.
 */
package app.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.io.FileNotFoundException;

class ResourceBitmapHandler extends RequestHandler {
    private final Context context;

    ResourceBitmapHandler(Context context) {
        this.context = context;
    }

    @Override public boolean canHandleRequest(Request data) {
        // A nonzero resource id is enough on its own, so the URI scheme is checked only when the
        // id is 0.
        if (data.resourceId != 0) {
            return true;
        }

        return "android.resource".equals(data.uri.getScheme());
    }

    @Override public Result load(Request request, int networkPolicy) throws FileNotFoundException {
        Resources res = Utils.getResources(context, request);
        int id = Utils.getResourceId(res, request);
        return new Result(decodeResourceSampled(res, id, request), Picasso.LoadedFrom.DISK);
    }

    private static Bitmap decodeResourceSampled(Resources res, int id, Request request) {
        BitmapFactory.Options options = RequestHandler.createBitmapOptions(request);
        // When a sample size is needed, a first decode with these same options comes first so that
        // calculateInSampleSize can fill in the options. The second decode then builds the bitmap
        // from those updated options.
        if (RequestHandler.requiresInSampleSize(options)) {
            BitmapFactory.decodeResource(res, id, options);
            RequestHandler.calculateInSampleSize(request.targetWidth, request.targetHeight, options, request);
        }
        return BitmapFactory.decodeResource(res, id, options);
    }
}
