/*
 * Checks app start-up. The application registers itself and fills the helper's ad id and file URL,
 * the launcher resolves to the start screen, its two buttons open the home and settings screens,
 * and back asks before finishing. A second test pins which installers count as a store, while the
 * ads flag is stored true for every installer.
 */
package com.gv.auto.connect.bluetooth.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.gv.auto.connect.bluetooth.devices.Activity.MainActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.SettingsActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.StartActivity;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;

import org.junit.Test;

public class StartTest extends AppTestCase {

    /**
     * The launch intent is read from the package manager and checked to name the start screen, so
     * the launcher entry itself is tested, then that intent opens it.
     */
    private StartActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        return open(StartActivity.class, launcher);
    }

    @Test
    public void theApplicationSetsUpAndTheLauncherOpens() {
        assertSame(app, FireBaseInitializeApp.getInstance());
        // the native string was split at "::" into its two parts
        assertFalse(EUGeneralHelper.ad_mob_pub_id.isEmpty());
        assertFalse(EUGeneralHelper.file_url.isEmpty());
        assertFalse(EUGeneralHelper.ad_mob_pub_id.contains("::"));
        // Stored true once the application has set up, with no user action.
        assertTrue(saved("GOOGLE_PLAY_STORE_USER_ONLY"));

        assertTrue(launch().findViewById(R.id.ll_start).isShown());
    }

    @Test
    public void onlyAStoreCountsAsTheInstallerYetEveryInstallGetsAds() {
        // With no installer recorded, the check fails.
        assertFalse("installed by hand", FireBaseInitializeApp.isInstalledVia(app));
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.example.files", "com.example.files");
        assertFalse(FireBaseInitializeApp.isInstalledVia(app));
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        // The Google Play package passes the Play-specific check.
        assertTrue(FireBaseInitializeApp.isInstalledViaGooglePlay(app));
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps");
        // Another store's package also passes the general check, unlike the file manager above.
        assertTrue(FireBaseInitializeApp.isInstalledVia(app));
        // the flag that lets ads show is stored true whatever the installer
        assertTrue(saved("GOOGLE_PLAY_STORE_USER_ONLY"));
    }

    @Test
    public void startOpensHomeSettingsOpensSettingsAndBackAsksBeforeLeaving() {
        StartActivity start = launch();
        // the consent service answered, and its answer is what every screen reads
        assertTrue(saved("EEA_USER"));

        tap(start, R.id.ll_start);
        started(start, MainActivity.class);
        tap(start, R.id.ll_settings);
        started(start, SettingsActivity.class);

        // Back is sent as a down and up key pair, the way a hardware key delivers it, and this
        // opens the exit dialog.
        start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog exit = dialog();
        assertEquals("Exit", text(exit.getWindow().getDecorView(), R.id.dialog_conform_txt_header));
        tap(exit.findViewById(R.id.dialog_conform_btn_no));
        assertFalse(exit.isShowing());
        // Answering no only closes the dialog, and the screen stays open.
        assertFalse(start.isFinishing());

        // Calling back directly opens the same confirmation, and yes finishes the screen.
        start.onBackPressed();
        tap(dialog().findViewById(R.id.dialog_conform_btn_yes));
        assertTrue(start.isFinishing());
    }
}
