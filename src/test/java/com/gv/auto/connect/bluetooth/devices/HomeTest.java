/*
 * Tests for the home screen. On opening, it must request the location and Bluetooth scan and
 * connect permissions and store the first installed audio app as "default" in the "MediaPlayer"
 * preferences. Each of the six tiles must start its own activity, and both the back arrow and the
 * back key must finish the screen. A second test checks that nothing is stored when no audio app
 * is installed.
 */
package com.gv.auto.connect.bluetooth.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;

import com.gv.auto.connect.bluetooth.devices.Activity.BluetoothAutoConnectActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.BluetoothMediaActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.BluetoothRadarActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.BluetoothStrengthActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.DeviceListActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.MainActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.ScanBluetoothActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class HomeTest extends AppTestCase {

    @Test
    public void theSixTilesOpenTheirToolsAndBackLeaves() {
        // The player is installed before the screen opens, because the default is stored while the
        // screen opens.
        installPlayer("org.example.music", "Music");
        MainActivity home = open(MainActivity.class);

        // Only the most recent permission request is read, and it must include all three
        // permissions.
        List<String> asked = Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.containsAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)));
        assertEquals("org.example.music",
                app.getSharedPreferences("MediaPlayer", Context.MODE_PRIVATE).getString("default", null));

        tap(home, R.id.layBluetoothAutoConnect);
        started(home, BluetoothAutoConnectActivity.class);
        tap(home, R.id.layDeviceList);
        started(home, DeviceListActivity.class);
        tap(home, R.id.layScanBluetoothDevice);
        // The scan tile also passes "data" = "scanBluetooth", the value that puts the scan screen
        // into its BLE mode.
        assertEquals("scanBluetooth", started(home, ScanBluetoothActivity.class).getStringExtra("data"));
        tap(home, R.id.layBluetoothStrength);
        started(home, BluetoothStrengthActivity.class);
        tap(home, R.id.layBluetoothRadar);
        started(home, BluetoothRadarActivity.class);
        tap(home, R.id.layBluetoothMedia);
        started(home, BluetoothMediaActivity.class);
        // Starting the tools leaves the home screen running.
        assertFalse(home.isFinishing());

        tap(home, R.id.iv_back);
        assertTrue(home.isFinishing());

        Activity again = open(MainActivity.class);
        // A full key press, down then up, is sent so that the activity's back handling runs.
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    @Test
    public void withNoAudioAppNothingIsStoredAsDefault() {
        open(MainActivity.class);
        assertNull(app.getSharedPreferences("MediaPlayer", Context.MODE_PRIVATE).getString("default", null));
    }
}
