/*
 * Runs as a single Robolectric test that walks the launch chain. launch builds LoadingActivity,
 * then repeatedly asks nextStarted for the intent the current activity started and builds that
 * activity from it. screenshot draws each activity into a PNG. The loop ends when an activity
 * starts nothing within nextStarted's window.
 */
package com.lanlanor.shakeflashlightcamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app under Robolectric, the host here, as Android starts a launcher: installs
 * Firebase's provider (Robolectric skips the manifest's providers), starts LoadingActivity, follows
 * the activities it starts until MainActivity shows, and saves a PNG of each screen under
 * target/start/. Run by README's start command; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void launch() throws Exception {
        // Set up before the first activity is built, as on a real launch.
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                "com.example.shakeflashlightcamera.firebaseinitprovider");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.example.shakeflashlightcamera", LoadingActivity.class.getName());
        // setup() takes the activity through create, start and resume, with the launcher intent as
        // its intent.
        Activity activity = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        screenshot(activity);
        Intent next;
        while ((next = nextStarted(activity)) != null) {
            System.out.println("Started " + next.getComponent().getClassName());
            // The class is loaded by the name in the started intent, and that intent is passed on
            // so the new activity sees the same extras.
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Runs the work the new activity posted to the main looper before it is drawn.
            shadowOf(Looper.getMainLooper()).idle();
            screenshot(activity);
        }
    }

    /** Waits up to 5 s of the app's time, past LoadingActivity's 4 s timeout. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
            // Each of the 100 rounds advances the app's clock by 50 ms, 5 s in all, and also
            // sleeps 10 ms of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return null;
    }

    private static void screenshot(Activity activity) throws IOException {
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, display.widthPixels, display.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Named by the activity's simple class name, so an activity reached twice overwrites its
        // earlier picture.
        File file = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
