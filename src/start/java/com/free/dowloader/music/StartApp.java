/*
 * Robolectric test that walks the app's activity chain. It launches the launcher activity and lets
 * the main looper and background work run. It then captures the decor view and any dialogs still
 * showing, and follows the next app activity the screen started. Each capture prints the visible
 * texts depth-first and saves a numbered PNG, drawn with native graphics so the image shows real
 * rendering.
 */
package com.free.dowloader.music;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as the host: the manifest's launcher activity,
 * then each activity it starts. Each screen shown is written to target/screens/ as a PNG and its
 * texts are printed. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int shots;

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The loop ends only when a screen starts no further app activity, even after the extra
        // wait.
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, post-create, resume and visible, so the window is laid
            // out before it is captured.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle(3000);
            show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) show(activity.getClass().getSimpleName() + " dialog", dialog.getWindow().getDecorView());
            }
            intent = nextActivity(activity);
            if (intent == null) {
                // Anything the screen starts later, as the splash does after 2 s.
                settle(2500);
                intent = nextActivity(activity);
            }
        }
    }

    /** The next activity of the app that the screen started; system screens are passed over. */
    private static Intent nextActivity(Activity activity) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // An intent without a component is implicit, such as a browser or share request, and
            // cannot be built as an app activity here.
            if (intent.getComponent() != null) return intent;
            System.out.println("   (system screen passed over: " + intent.getAction() + ")");
        }
        return null;
    }

    /** Runs the main looper and gives background work (page loads, images) time to finish. */
    private static void settle(long millis) throws InterruptedException {
        // Example: 3000 ms means 30 rounds. Each round advances the looper's clock by 100 ms and
        // sleeps 100 ms of real time so other threads can progress.
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private void show(String name, View root) throws IOException {
        System.out.println("== " + name);
        printTexts(root);
        // Needs a laid-out root, since createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The counter makes file names sort in capture order. For example, a third capture named
        // "Main dialog" becomes 03-Main-dialog.png.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, name.replace(' ', '-')));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen written to " + file);
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
