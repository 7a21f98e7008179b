/*
 * Adds static decode helpers to Picasso's RequestHandler for a two-pass BitmapFactory decode.
 * createBitmapOptions marks a bounds-only first pass when the request has a size, and
 * requiresInSampleSize tells the caller a second pass is due. calculateInSampleSize then turns the
 * measured bounds into a sample size and clears the bounds flag, so the next decode returns
 * pixels.
 */
package app.bitmap;

import android.graphics.BitmapFactory;

import com.squareup.picasso.Request;

/** Picasso's RequestHandler plus the decode helpers for sampling a bitmap down to the request's size. */
public abstract class RequestHandler extends com.squareup.picasso.RequestHandler {

    /** Options that only decode the bounds when the request has a target size. Never null. */
    protected static BitmapFactory.Options createBitmapOptions(Request request) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Without a target size the first decode already returns full pixels, so no sample size is
        // worked out.
        options.inJustDecodeBounds = request.hasSize();
        if (request.config != null) {
            options.inPreferredConfig = request.config;
        }
        return options;
    }

    /** True when the options were made for a first, bounds-only decode. */
    protected static boolean requiresInSampleSize(BitmapFactory.Options options) {
        return options != null && options.inJustDecodeBounds;
    }

    /**
     * Sets inSampleSize from the decoded bounds against the target: the smaller of the height and
     * width ratios (the larger for centerInside), at least 1. A target side of 0 is left out. Then
     * turns inJustDecodeBounds off so the next decode gives the bitmap.
     */
    protected static void calculateInSampleSize(int reqWidth, int reqHeight,
            BitmapFactory.Options options, Request request) {
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize = 1;
        // Example: a 4000x3000 bitmap for a 1000x1000 target gives widthRatio 4 and heightRatio 3.
        // The default takes 3, so both sides stay at least the target; centerInside takes 4, so
        // both fit inside it.
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = reqHeight > 0 ? height / reqHeight : 0;
            int widthRatio = reqWidth > 0 ? width / reqWidth : 0;
            if (reqHeight <= 0) {
                sampleSize = widthRatio;
            } else if (reqWidth <= 0) {
                sampleSize = heightRatio;
            } else if (request.centerInside) {
                sampleSize = Math.max(heightRatio, widthRatio);
            } else {
                sampleSize = Math.min(heightRatio, widthRatio);
            }
        }
        // Floors the result at 1. For example, 4000x500 against 1000x1000 gives ratios 4 and 0;
        // the default min picks 0, and this lifts it to 1, full size.
        options.inSampleSize = Math.max(1, sampleSize);
        options.inJustDecodeBounds = false;
    }
}
