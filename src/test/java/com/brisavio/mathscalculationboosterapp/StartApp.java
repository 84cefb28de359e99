/*
 * Walks the app's start sequence under Robolectric. It builds the activity named by the launcher
 * intent, runs the main looper, and records the screen. It then follows the intent that activity
 * started and repeats. The loop ends at MainActivity, after five screens, or when a screen starts
 * nothing, because getNextStartedActivity then yields null. For each screen, show prints the
 * visible texts gathered by collectTexts and renders the decor view into a PNG file.
 */
package com.brisavio.mathscalculationboosterapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric (`mvn -B -q test -Dtest=StartApp`): the launcher activity from
 * the manifest, then each screen it opens until MainActivity shows. Prints every screen's class
 * and visible texts and saves a PNG of it under target/screens/. On a fresh install the language
 * screen comes second; English is chosen there with its own button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Robolectric does not start the manifest's FirebaseInitProvider; start FirebaseApp as it would.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The five-screen cap stops the walk if screens keep starting one another without reaching
        // MainActivity.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            // asSubclass throws ClassCastException if the intent names a class that is not an
            // Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // This brief idle lets work posted during setup fill in the views. It stays well short
            // of the splash delay, so the capture happens before the splash moves on.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            show(screen, activity);
            if (activity instanceof MainActivity) {
                return;
            }
            if (activity instanceof LanguageActivity) {
                // English is selected first, and only then is the confirm button pressed, so the
                // language screen moves on with that choice.
                activity.findViewById(R.id.rbLangEng).performClick();
                activity.findViewById(R.id.btnSetLang).performClick();
            }
            // past the splash delay (4 s online, 2 s offline)
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            // If the activity started nothing, this is null and the loop ends.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName() + " " + texts);

        // A decor view that has not been laid out reports a size of 0. The 480 by 800 fallback
        // keeps the bitmap from having a zero dimension, which createBitmap rejects.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        // EXACTLY specs force the root to that size, so the later draw fills the whole bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Names look like "2-LanguageActivity.png"; a later run overwrites files with the same
        // screen number and class.
        File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and other TextView subclasses count too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
