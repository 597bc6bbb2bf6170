/*
 * Runs MainActivity for a look at its screen. The news server starts first and is stopped in
 * finally, even when setup or drawing throws. The main looper is drained so posted work lands,
 * then the shown view tree is walked for its texts and drawn into a PNG the size of the decor
 * view.
 */
package com.garnonia.mycity;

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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import newsserver.NewsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (no test of anything): the stand-in news server runs, the JVM's HTTP setting
 * points at it, MainActivity opens in Robolectric, and the texts its screen shows are printed and
 * the screen is saved as target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        NewsServer server = new NewsServer(new File("stubs/newsserver"));
        server.start(0);
        server.useAsHttpProxy();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs the tasks queued on the main looper, so posted layout and fragment work is done
            // before the tree is read.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            print(root);
            // The bitmap takes the decor view's laid-out size. A width or height of 0 would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The screenshots.dir system property overrides the folder. The default path is
            // relative to the working directory.
            File png = new File(System.getProperty("screenshots.dir", "target/screenshots"), "main.png");
            // mkdirs creates any missing parent folders. Its result is not checked.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen saved as " + png.getAbsolutePath());
        } finally {
            // Stops the server on both success and failure.
            server.stop();
        }
    }

    /**
     * Walks the tree depth-first in layout order. A view that is not shown, itself or through an
     * ancestor, is skipped with its whole subtree.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews too, so their labels print. Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
