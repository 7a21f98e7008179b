/*
 * Checks, under Robolectric, how the resource bitmap handler works and how the shared Picasso
 * instance works. The handler accepts a launcher-icon request given by resource id or by resource
 * URI, and rejects other URIs. It decodes the icon down-sampled toward the requested size and
 * throws FileNotFoundException for URIs it cannot resolve. The shared Picasso instance from
 * Picasso.with loads an image into an ImageView. The helpers build requests and pass them straight
 * to one handler made from the test application context, so each load runs on the test thread with
 * no dispatcher or cache in between.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.free.dowloader.music.R;
import com.free.dowloader.music.Settle;
import com.squareup.picasso.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileNotFoundException;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapTest {

    /**
     * Prefix for the app's own resource URIs; tests append either a type and name or a numeric
     * resource id.
     */
    private static final String RES = "android.resource://com.free.dowloader.music/";
    private final Context context = RuntimeEnvironment.getApplication();
    private final ResourceBitmapHandler handler = new ResourceBitmapHandler(context);

    private static Request.Builder icon() {
        return new Request.Builder(R.mipmap.ic_launcher);
    }

    private static Request.Builder uri(String uri) {
        return new Request.Builder(Uri.parse(uri));
    }

    private Bitmap load(Request.Builder request) throws IOException {
        // Only the decoded bitmap is kept; the 0 is passed as the handler's second argument in
        // every call.
        return handler.load(request.build(), 0).getBitmap();
    }

    @Test
    public void acceptsResourceIdOrResourceUriAndLoadsSampledToTargetFromDisk() throws Exception {
        assertTrue(handler.canHandleRequest(icon().build()));
        assertTrue(handler.canHandleRequest(uri(RES + "mipmap/ic_launcher").build()));
        assertFalse(handler.canHandleRequest(uri("file:///sdcard/cover.png").build()));

        // A 24 x 24 target on a 48 x 48 icon gives exactly 24 x 24, and the result must report
        // that it came from disk.
        RequestHandler.Result result = handler.load(icon().resize(24, 24).build(), 0);
        assertEquals(com.squareup.picasso.Picasso.LoadedFrom.DISK, result.getLoadedFrom());
        assertEquals(24, result.getBitmap().getWidth());
        assertEquals(24, result.getBitmap().getHeight());
    }

    @Test
    public void samplingTakesSmallerRatioLargerForCenterInsideSkipsZeroSideNeverUpscales() throws Exception {
        // Traced with the 48 x 48 icon: for 24 x 12 the ratios are 2 and 4, and the smaller one
        // gives width 24. With centerInside the larger ratio, 4, gives width 12. For 12 x 0 the
        // zero side is ignored and 48 / 12 gives 12. For 96 x 96 the ratio is below 1, so the icon
        // stays at 48.
        assertEquals(24, load(icon().resize(24, 12)).getWidth());
        assertEquals(12, load(icon().resize(24, 12).centerInside()).getWidth());
        assertEquals(12, load(icon().resize(12, 0)).getWidth());
        assertEquals(48, load(icon().resize(96, 96)).getWidth());
    }

    @Test
    public void resourceUriByTypeAndNameOrNumberElseFileNotFound() throws Exception {
        // Both forms resolve: a type/name path and a bare numeric id.
        assertEquals(48, load(uri(RES + "mipmap/ic_launcher_foreground")).getWidth());
        assertEquals(48, load(uri(RES + R.mipmap.ic_launcher)).getWidth());
        // An unknown name, a missing type segment, an extra segment, an empty path and a foreign
        // package must each throw FileNotFoundException; loading any of them fails the test.
        for (String bad : new String[] {RES + "mipmap/none", RES + "ic_launcher", RES + "x/mipmap/ic_launcher", RES,
                "android.resource://no.such.app/" + R.mipmap.ic_launcher}) {
            try {
                load(uri(bad));
                fail("loaded " + bad);
            } catch (FileNotFoundException expected) {
            }
        }
    }

    @Test
    public void withGivesOneSharedPicassoThatLoadsIntoAnImageView() throws Exception {
        com.squareup.picasso.Picasso picasso = Picasso.with(context);
        // The same context must yield the very same instance, so the app shares one Picasso.
        assertSame(picasso, Picasso.with(context));
        ImageView view = new ImageView(context);
        picasso.load(R.mipmap.ic_launcher_foreground).into(view);
        // Picasso loads off the main thread, so the test pumps the looper until the placeholder
        // has been replaced by a bitmap drawable.
        Settle.until("the image in the view", () -> view.getDrawable() instanceof BitmapDrawable);
        assertEquals(48, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }
}
