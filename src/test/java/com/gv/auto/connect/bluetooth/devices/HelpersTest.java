/*
 * Robolectric tests for the app's small helpers: the MD5 hex digest, formatting epoch milliseconds
 * with a pattern in the default time zone, MyPref storage of four kinds of value, the share,
 * more-apps, toast and bar-colour helpers, the rounded image view's clipping, and reflective
 * inflation of every generated view binding. The tests use the shared `app` context and the `open`
 * launcher from their base class, and each test stands on its own.
 */
package com.gv.auto.connect.bluetooth.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.gv.auto.connect.bluetooth.devices.Activity.StartActivity;
import com.gv.auto.connect.bluetooth.devices.Util.Utils;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralClass;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.Utils.MyPref;
import com.gv.auto.connect.bluetooth.devices.Utils.RoundedCornerImageView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.TimeZone;

public class HelpersTest extends AppTestCase {

    @Test
    public void md5GivesThe32DigitLowercaseHexDigest() {
        // "abc" has the byte 0x01 in its digest, which must keep its leading zero
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EUGeneralClass.md5("abc"));
        // An empty input still yields a full 32-character digest, not an empty string.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", EUGeneralClass.md5(""));
    }

    @Test
    public void longToDateFormatsEpochMillisInTheDeviceTimeZone() {
        // `TimeZone.setDefault` changes the zone for the whole JVM, so the original is kept here
        // and put back in `finally`, even when an assertion fails, so that later tests are not
        // affected.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            assertEquals("1970-01-01 00:00:00", Utils.longToDate("yyyy-MM-dd HH:mm:ss", 0));
            // 86,400,000 ms is one day, and 13 × 3,600,000 ms adds 13 hours, giving 13:00 UTC on 2
            // January 1970; the day-first, 12-hour pattern renders this as "02/01/1970 1:00 PM".
            assertEquals("02/01/1970 1:00 PM", Utils.longToDate("dd/MM/yyyy h:mm a", 86_400_000L + 13 * 3_600_000L));
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            // Epoch 0 is still the evening of 31 December 1969 in New York, so "1969" shows that
            // `longToDate` follows the default zone rather than UTC.
            assertEquals("1969", Utils.longToDate("yyyy", 0));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void myPrefKeepsEachKindOfValueUntilCleared() {
        // Each value is written through a new MyPref and read back through another, so the values
        // must live in storage, not in the instance.
        new MyPref(app).setPref(MyPref.DECIDE, "1");
        new MyPref(app).setPref("count", 3);
        new MyPref(app).setPref("on", true);
        new MyPref(app).setPref("names", Collections.singleton("a"));
        MyPref pref = new MyPref(app);
        assertEquals("1", pref.getPref(MyPref.DECIDE, "0"));
        assertEquals(3, (int) pref.getPref("count", 0));
        assertTrue(pref.getPref("on", false));
        assertEquals(Collections.singleton("a"), pref.getPref("names", Collections.<String>emptySet()));
        // Once cleared, both the string and the int getters fall back to the defaults passed in.
        pref.clearPref();
        assertEquals("0", new MyPref(app).getPref(MyPref.DECIDE, "0"));
        assertEquals(0, (int) new MyPref(app).getPref("count", 0));
    }

    @Test
    public void shareMoreAppsToastsAndBarColours() {
        Activity activity = open(StartActivity.class);
        EUGeneralClass.ShareApp(activity);
        // ShareApp starts a chooser, and the actual ACTION_SEND intent is wrapped in the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the app label, then `rate_url` with the package name appended.
        assertEquals("Bluetooth Auto Connect :\n" + EUGeneralHelper.rate_url + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        EUGeneralClass.MoreApps(activity);
        // MoreApps opens an intent whose data is exactly `more_url`.
        assertEquals(Uri.parse(EUGeneralHelper.more_url), shadowOf(activity).getNextStartedActivity().getData());

        EUGeneralClass.ShowErrorToast(activity, "Oops");
        assertEquals("Oops", toast());

        // The normal variant gives a white status bar; the splash variant gives a black navigation
        // bar.
        EUGeneralClass.BottomNavigationColor(activity);
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        EUGeneralClass.BottomNavigationColorSplash(activity);
        assertEquals(Color.BLACK, activity.getWindow().getNavigationBarColor());
    }

    @Test
    public void roundedCornerImageViewClipsItsCorners() {
        RoundedCornerImageView icon = new RoundedCornerImageView(open(StartActivity.class));
        icon.setImageDrawable(new ColorDrawable(Color.RED));
        // Measuring and laying out at exactly 40×40 gives the view a size, so drawing it into a
        // 40×40 bitmap lets single pixels be inspected.
        icon.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        icon.layout(0, 0, 40, 40);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(bitmap));
        // The corner pixel is transparent, but the centre and the middle of the top edge stay red,
        // so only the corners are clipped, not the edges.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));
        assertEquals(Color.RED, bitmap.getPixel(20, 20));
        assertEquals(Color.RED, bitmap.getPixel(20, 0));
    }

    @Test
    public void everyViewBindingBindsItsLayout() throws Exception {
        LayoutInflater inflater = open(StartActivity.class).getLayoutInflater();
        int bound = 0;
        // Every layout resource name is turned from snake_case into the binding class name, for
        // example "activity_main" becomes "ActivityMainBinding".
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder();
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> binding;
            try {
                binding = Class.forName("com.gv.auto.connect.bluetooth.devices.databinding." + name + "Binding");
            } catch (ClassNotFoundException noBinding) {
                // Layouts with no generated binding class are skipped and not counted.
                continue;
            }
            // The static `inflate(LayoutInflater)` is called reflectively; an inflation failure
            // throws and fails the test.
            binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            bound++;
        }
        // The count is exact, so adding or removing a layout that has a binding must change this
        // number.
        assertEquals(23, bound);
    }
}
