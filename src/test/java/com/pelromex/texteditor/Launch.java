/*
 * Runs the app once for a person to inspect rather than asserting anything. The wait alternates
 * fake looper time with a real sleep, so a background file read can post its result before the
 * second idle runs it. The title and current text are then printed, and the decor view is drawn
 * into a bitmap and saved as a PNG.
 */
package com.pelromex.texteditor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): boots the app with a launcher intent, or a VIEW intent for the
 * file given as -Dopen=FILE, then prints the title and text and writes target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        // With the empty default no file is given, so the launcher intent stays.
        String open = System.getProperty("open", "");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (!open.isEmpty()) {
            // The path is made absolute so the file URI carries a full path even when a relative
            // one was given.
            intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(open).getAbsoluteFile()));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        System.out.println("Text:\n" + activity.editorFragments.get(activity.currentIndex).textEditor.getText());

        View root = activity.getWindow().getDecorView();
        // Native graphics mode makes drawing produce real pixels. The bitmap takes the decor
        // view's laid-out size, which createBitmap requires to be nonzero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist for the stream to open; try-with-resources
        // closes it.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/launch.png");
    }
}
