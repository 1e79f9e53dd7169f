/*
 * Keeps one current activity and moves it forward. For each requested click it performs the click
 * and drains the main looper. If the click started an activity, that intent is built and becomes
 * the current screen. Every printed line starts with RUN so the output can be filtered from the
 * test log. Each screen is written as screen-N.png, where N counts the clicks performed.
 */
package com.gv.auto.connect.bluetooth.devices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * "Runs the app" under Robolectric: the manifest's Application starts, then its LAUNCHER activity;
 * it optionally clicks views named in -Dclick=id1,id2, follows started activities, prints the view
 * tree with its texts and writes a PNG of each screen. Not a test (its name matches none of
 * surefire's includes): run it with
 *   mvn test -Dtest=AppRunner [-Dclick=button] [-Dshots=target/run]
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as Android does from the manifest's provider
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Resolves the manifest's LAUNCHER activity, and start then relies on that intent's
        // explicit component.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("RUN launch intent: " + intent);
        File dir = new File(System.getProperty("shots", "target/run"));
        dir.mkdirs();
        Activity activity = start(intent);
        int step = 0;
        shot(activity, new File(dir, "screen-" + step + ".png"));
        // With no property the string is empty, splitting gives one blank name, and the loop skips
        // it, so only screen-0 is written. With -Dclick=ll_start,ll_settings, two clicks run and
        // screen-1 and screen-2 are written.
        String clicks = System.getProperty("click", "");
        for (String name : clicks.split(",")) {
            if (name.isBlank()) continue;
            // An unknown name gives id 0, which finds no view, so the run stops at performClick.
            int id = app.getResources().getIdentifier(name.trim(), "id", app.getPackageName());
            View v = activity.findViewById(id);
            System.out.println("RUN click " + name + " -> " + v);
            v.performClick();
            // The looper is drained before checking for started activities, so work posted by the
            // click has run.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println("RUN started: " + next);
                // The previous activity is left as built, and only the newest one is clicked and
                // captured from here on.
                activity = start(next);
            }
            shot(activity, new File(dir, "screen-" + (++step) + ".png"));
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, so the dumped tree
        // carries laid-out sizes.
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("RUN activity " + cls.getName());
        dump(a.getWindow().getDecorView(), "  ");
        return a;
    }

    private static void dump(View v, String indent) {
        String id = v.getId() == View.NO_ID ? "" : " #" + safeName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Each line holds the indent, class name, #id, quoted text, width x height, and (hidden)
        // for any view not VISIBLE. Each level down adds two spaces.
        System.out.println("RUN " + indent + v.getClass().getSimpleName() + id + text
                + " " + v.getWidth() + "x" + v.getHeight() + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View v) {
        // Falls back to the hex id when the id has no resource entry.
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "0x" + Integer.toHexString(v.getId()); }
    }

    private static void shot(Activity a, File f) throws Exception {
        View root = a.getWindow().getDecorView();
        // The bitmap is sized from the laid-out decor view, and a zero width or height makes
        // createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream os = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("RUN screenshot " + f.getAbsolutePath());
    }
}
