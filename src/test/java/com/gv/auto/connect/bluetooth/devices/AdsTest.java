/*
 * Checks ad and consent behaviour across screens under Robolectric. It covers the consent dialog
 * and the FastSave keys each of its buttons writes, and each screen's ad area: shown online,
 * hidden when REMOVE_ADS is set or the network is down. It also covers the app-open ad fetch when
 * the process comes to the foreground. Flags are set with save before screens open, and results
 * are read back through saved, dialog and toast from AppTestCase.
 */
package com.gv.auto.connect.bluetooth.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.gv.auto.connect.bluetooth.devices.Activity.BluetoothAutoConnectActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.BluetoothMediaActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.BluetoothRadarActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.BluetoothStrengthActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.DeviceDetailActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.DeviceListActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.MainActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.MediaPlayerActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.MediaSetVolumeActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.PairedDeviceActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.ScanBluetoothActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.ScanDeviceDetailActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.SettingsActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.StartActivity;
import com.gv.auto.connect.bluetooth.devices.Model.ScanModel;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdsTest extends AppTestCase {

    /** Opens the home screen the way a user in the EEA reaches it: through the start screen. */
    private MainActivity homeInTheEea() {
        // follow asserts that tapping ll_start started MainActivity, then opens that same intent,
        // so a change to the start button's target fails here first.
        StartActivity start = open(StartActivity.class);
        tap(start, R.id.ll_start);
        return follow(start, MainActivity.class);
    }

    @Test
    public void theConsentDialogAsksOnceAndContinueStoresPersonalisedAds() {
        MainActivity home = homeInTheEea();
        // This is the latest dialog in the sandbox, and home raised it on opening without any tap.
        Dialog consent = dialog();
        assertTrue(consent.isShowing());
        // The app name is read from the dialog's own decor view, since the dialog is not part of
        // home's layout.
        assertEquals(app.getString(R.string.app_name), text(consent.getWindow().getDecorView(), R.id.eudialog_txt_appname));

        // Learn more starts a VIEW intent for the privacy URL from home, and the dialog must stay
        // up so a choice can still be made.
        tap(consent.findViewById(R.id.eudialog_lbl_learnmore));
        Intent policy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Uri.parse(EUGeneralHelper.privacy_url), policy.getData());
        assertTrue(consent.isShowing());

        tap(consent.findViewById(R.id.eudialog_rel_continue));
        assertFalse(consent.isShowing());
        // The toast text is matched exactly, so any wording change must be made here too.
        assertEquals("Thank you for continue to see personalize ads!", toast());
        // Continue leaves SHOW_NON_PERSONALIZE_ADS false and sets ADS_CONSENT_SET, the stored
        // consent the settings check below relies on.
        assertFalse(saved("SHOW_NON_PERSONALIZE_ADS"));
        assertTrue(saved("ADS_CONSENT_SET"));

        // with consent stored, the next screen shows its ads without asking again
        SettingsActivity settings = open(SettingsActivity.class);
        // If settings shows no dialog, dialog() still returns the dismissed consent dialog, so the
        // check is that nothing is showing rather than null.
        assertFalse(dialog().isShowing());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.shimmer_view_container).getVisibility());
    }

    @Test
    public void notRelevantStoresNonPersonalisedAds() {
        homeInTheEea();
        Dialog consent = dialog();
        // Not relevant stores the same consent flag but turns non-personalised ads on.
        tap(consent.findViewById(R.id.eudialog_rel_irrelevant));
        assertFalse(consent.isShowing());
        assertEquals("Thank you for continue to see non-personalize ads!", toast());
        assertTrue(saved("SHOW_NON_PERSONALIZE_ADS"));
        assertTrue(saved("ADS_CONSENT_SET"));
    }

    @Test
    public void withAdsRemovedOrOfflineTheConsentIsNotAsked() {
        // REMOVE_ADS is stored before the start screen opens, so home hides its ad area and never
        // asks for consent.
        save("REMOVE_ADS", true);
        assertEquals(View.GONE, homeInTheEea().findViewById(R.id.shimmer_view_container).getVisibility());
        // Robolectric clears its shadow dialogs between tests, so null means no dialog appeared
        // anywhere in this test.
        assertNull(dialog());

        // REMOVE_ADS goes back to false first, so that in this half only the inactive default
        // network keeps the ads off.
        save("REMOVE_ADS", false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        assertEquals(View.GONE, homeInTheEea().findViewById(R.id.shimmer_view_container).getVisibility());
        assertNull(dialog());
    }

    private List<Intent> everyScreenWithAds() {
        // ScanDeviceDetailActivity takes a list of ScanModel under "data". One entry with both
        // timestamps set to "0" gives it something to read.
        ArrayList<ScanModel> scanned = new ArrayList<>();
        ScanModel tag = new ScanModel();
        tag.setFirstTimeStamp("0");
        tag.setLastTimeStamp("0");
        scanned.add(tag);
        // The paired and scan screens get the mode string they branch on, as DevicesTest shows.
        // The rest open with a bare intent.
        return Arrays.asList(
                new Intent(app, MainActivity.class),
                new Intent(app, SettingsActivity.class),
                new Intent(app, BluetoothAutoConnectActivity.class),
                new Intent(app, DeviceListActivity.class),
                new Intent(app, PairedDeviceActivity.class).putExtra("data", "paired"),
                new Intent(app, ScanBluetoothActivity.class).putExtra("data", "scan"),
                new Intent(app, ScanDeviceDetailActivity.class).putExtra("data", scanned),
                new Intent(app, BluetoothStrengthActivity.class),
                new Intent(app, BluetoothRadarActivity.class),
                new Intent(app, BluetoothMediaActivity.class),
                new Intent(app, DeviceDetailActivity.class),
                new Intent(app, MediaSetVolumeActivity.class),
                new Intent(app, MediaPlayerActivity.class));
    }

    private void assertAdArea(int visibility) throws ClassNotFoundException {
        for (Intent intent : everyScreenWithAds()) {
            // The class comes from the intent's own component, so one intent, extras included,
            // decides both what is launched and how.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = open(screen, intent);
            // The screen's simple name is the assertion message, so a failure names the screen.
            // The shimmer container and the loading layout must both match.
            assertEquals(screen.getSimpleName(), visibility, activity.findViewById(R.id.shimmer_view_container).getVisibility());
            assertEquals(screen.getSimpleName(), visibility, activity.findViewById(R.id.rl_ad_loading).getVisibility());
        }
    }

    @Test
    public void everyScreenShowsItsAdAreaOnlineAndHidesItWhenAdsAreRemovedOrOffline() throws Exception {
        // There are three passes over every screen: online, REMOVE_ADS set, then REMOVE_ADS
        // cleared with the network inactive.
        assertAdArea(View.VISIBLE);
        save("REMOVE_ADS", true);
        assertAdArea(View.GONE);
        save("REMOVE_ADS", false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        assertAdArea(View.GONE);
    }

    @Test
    public void comingToTheForegroundFetchesAnAppOpenAd() throws Exception {
        // ProcessLifecycleOwner is one object per class loader, and each earlier test's Application
        // left its AppOpenManager on it: give it a fresh registry that holds this app's alone.
        AppOpenManager manager = appOpenManager(app);
        ProcessLifecycleOwner process = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        // mRegistry is ProcessLifecycleOwner's private field, replaced by reflection. A new
        // LifecycleRegistry starts in INITIALIZED with no observers.
        Field registry = ProcessLifecycleOwner.class.getDeclaredField("mRegistry");
        registry.setAccessible(true);
        registry.set(process, new LifecycleRegistry(process));
        try {
            // The manager is added before the initializer runs, so it sees the process move up to
            // STARTED.
            process.getLifecycle().addObserver(manager);
            // as Android does from the manifest's provider
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
            Activity start = open(StartActivity.class);
            // Reaching STARTED means the manager has been told the app came to the foreground,
            // which is what triggers its fetch.
            assertTrue(process.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
            // the fetch was made and failed, as every load does with no ad server, and the app goes on
            assertTrue(manager.isAdMissingOrExpired());
            // A failed fetch must not block navigation, so Start still launches the home screen.
            tap(start, R.id.ll_start);
            started(start, MainActivity.class);
        } finally {
            // The registry is reset again so that later tests don't notify this test's manager.
            registry.set(process, new LifecycleRegistry(process));
        }
    }

    /**
     * Finds the AppOpenManager by reading Application's private list of activity lifecycle
     * callbacks by reflection, and returns the first match.
     */
    private static AppOpenManager appOpenManager(Application app) throws Exception {
        Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        callbacks.setAccessible(true);
        for (Object callback : (List<?>) callbacks.get(app)) {
            if (callback instanceof AppOpenManager) {
                return (AppOpenManager) callback;
            }
        }
        throw new AssertionError("the Application registered no AppOpenManager");
    }
}
