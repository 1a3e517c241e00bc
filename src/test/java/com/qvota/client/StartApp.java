/*
 * Runs the app under Robolectric to open one screen, print its visible texts and save a
 * screenshot. With no screen property it starts the launcher activity, waits for it to start
 * another activity and opens that one instead. With a screen name it opens that activity directly.
 * Either way the window is laid out at 720 by 1280 pixels, walked by printTexts and drawn into a
 * PNG under target/screenshots, named after the activity class.
 */
package com.qvota.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Start runner: mvn -q test -Dtest=StartApp [-Dscreen=PassengerAuthActivity] */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    static final String VIEW = "com.lanviren.taxi.passenger.view.";

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "").trim();
        Activity a;
        if (screen.isEmpty()) {
            Class<? extends Activity> launcher = load(VIEW + "PassengerLauncherActivity");
            Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), launcher));
            a = Robolectric.buildActivity(launcher, i).setup().get();
            // Polls up to 30 times, 100 ms apart, so about three seconds, idling the main looper
            // each time so posted results can run; next stays null if nothing is started.
            Intent next = null;
            for (int n = 0; n < 30 && next == null; n++) { // ProviderInstaller calls back via AsyncTask
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                next = shadowOf(a).getNextStartedActivity();
            }
            // When nothing was started, the launcher activity itself is the screen captured.
            if (next != null && next.getComponent() != null) {
                a = Robolectric.buildActivity(load(next.getComponent().getClassName()), next).setup().get();
            }
        } else {
            // A bare name such as PassengerAuthActivity is prefixed with VIEW, while a dotted name
            // is used as a full class name.
            a = Robolectric.buildActivity(load(screen.contains(".") ? screen : VIEW + screen), new Intent()).setup().get();
        }
        ShadowLooper.idleMainLooper();
        System.out.println("Screen: " + a.getClass().getName());
        View decor = a.getWindow().getDecorView();
        // The qualifiers give 360 by 640 dp at xhdpi, which is 720 by 1280 pixels, so the forced
        // size matches the configured screen and the bitmap.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        printTexts(decor);
        Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/screenshots", a.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> load(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    static void printTexts(View v) {
        // A hidden or gone view is skipped together with its whole subtree, and empty texts are
        // not printed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
