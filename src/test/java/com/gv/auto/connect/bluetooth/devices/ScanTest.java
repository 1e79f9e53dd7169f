/*
 * Tests for the scan screen in its two modes, chosen by the "data" extra. In "scan" mode, classic
 * discovery is driven by start, found and finished broadcasts. In "scanBluetooth" mode, a BLE scan
 * is fed by calling the shadow LE scanner's registered callbacks through `report`, and the scan
 * stops after ten seconds of main-looper time. `bleScan`, `report` and `result` build and deliver
 * the scan results, and the last test opens the detail screen for the device that was tapped.
 */
package com.gv.auto.connect.bluetooth.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.gv.auto.connect.bluetooth.devices.Activity.ScanBluetoothActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.ScanDeviceDetailActivity;
import com.gv.auto.connect.bluetooth.devices.Util.Utils;

import org.junit.Test;

import java.time.Duration;

public class ScanTest extends AppTestCase {

    @Test
    public void classicScanListsDevicesAndConnectPairs() {
        shadowOf(adapter).setEnabled(true);
        ScanBluetoothActivity screen = open(ScanBluetoothActivity.class, "data", "scan");
        // The details section is hidden in classic mode.
        assertEquals(View.GONE, screen.findViewById(R.id.layDetails).getVisibility());

        tap(screen, R.id.btnStartScan);
        assertTrue(adapter.isDiscovering());
        // The progress bar appears only when the discovery-started broadcast arrives, not when the
        // button is tapped.
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressBar).getVisibility());
        BluetoothDevice speaker = device("00:11:22:33:44:55", "Speaker");
        found(speaker, -60);
        // A device with no name is listed as "Unknown", followed by its address.
        found(adapter.getRemoteDevice("66:77:88:99:AA:BB"), -70);
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        assertEquals("Speaker", text(row(screen, R.id.rvScanDevice, 0), R.id.tvDeviceName));
        assertEquals("Unknown", text(row(screen, R.id.rvScanDevice, 1), R.id.tvDeviceName));
        assertEquals("66:77:88:99:AA:BB", text(row(screen, R.id.rvScanDevice, 1), R.id.tvDeviceAddress));
        // the scan is over, so a late report is not listed
        found(device("12:34:56:78:9A:BC", "Late"), -80);
        assertEquals(2, rows(screen, R.id.rvScanDevice));
        // a second scan shows its progress and lists what it finds
        tap(screen, R.id.btnStartScan);
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressBar).getVisibility());
        found(device("AA:BB:CC:DD:EE:FF", "Watch"), -65);
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        assertEquals("Watch", text(row(screen, R.id.rvScanDevice, 2), R.id.tvDeviceName));

        // The shadow is told that bonding succeeds, so tapping Connect leaves the speaker bonded
        // and shows a toast.
        shadowOf(speaker).setCreatedBond(true);
        tap(row(screen, R.id.rvScanDevice, 0).findViewById(R.id.btnConnect));
        assertEquals(BluetoothDevice.BOND_BONDED, speaker.getBondState());
        assertEquals("Pairing...", toast());
    }

    @Test
    public void scanningWithBluetoothOffAsksToTurnItOn() {
        // The adapter is off by default, so both modes must ask to turn it on.
        ScanBluetoothActivity classic = open(ScanBluetoothActivity.class, "data", "scan");
        tap(classic, R.id.btnStartScan);
        assertAsksToTurnBluetoothOn(classic);

        ScanBluetoothActivity le = open(ScanBluetoothActivity.class, "data", "scanBluetooth");
        // Without the BLE feature declared, the status reads "UnSupported" and "Off".
        assertEquals("UnSupported", text(le, R.id.tvSupported));
        assertEquals("Off", text(le, R.id.tvOnOff));
        tap(le, R.id.btnStartScan);
        assertAsksToTurnBluetoothOn(le);
        // No classic discovery is started while Bluetooth is off.
        assertFalse(adapter.isDiscovering());
    }

    /** Opens the BLE scan, starts it and reports the results as the LE scanner would. */
    private ScanBluetoothActivity bleScan(ScanResult... results) {
        // Declaring the BLE system feature makes the screen report "Supported".
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(adapter).setEnabled(true);
        ScanBluetoothActivity screen = open(ScanBluetoothActivity.class, "data", "scanBluetooth");
        tap(screen, R.id.btnStartScan);
        for (ScanResult result : results) {
            report(result);
        }
        return screen;
    }

    private void report(ScanResult result) {
        // Each registered scan callback receives the result; `idle()` then runs the main-thread
        // work that updates the list.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        idle();
    }

    private ScanResult result(String mac, String name, int rssi, long timestampNanos) {
        BluetoothDevice device = device(mac, name);
        shadowOf(device).setBluetoothClass(bluetoothClass(BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES));
        // Built with a null scan record, carrying only the device, the RSSI and the timestamp.
        return new ScanResult(device, null, rssi, timestampNanos);
    }

    @Test
    public void bleScanListsDevicesUpdatesAKnownOneAndStopsAfterTenSeconds() {
        ScanBluetoothActivity screen = bleScan(result("00:11:22:33:44:55", "Band", -70, 1000L));
        assertEquals("Supported", text(screen, R.id.tvSupported));
        assertEquals("On", text(screen, R.id.tvOnOff));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressBar).getVisibility());
        View band = row(screen, R.id.rvScanDevice, 0);
        assertEquals("Band", text(band, R.id.tvDeviceName));
        assertEquals("00:11:22:33:44:55", text(band, R.id.tvDeviceAddress));
        assertFalse(text(band, R.id.tvUpdateTime).isEmpty());
        // The RSSI is shown twice as a decimal with "db", so -70 becomes "-70.0db/ -70.0db".
        assertEquals("-70.0db/ -70.0db", text(band, R.id.tvRssi));

        // the same address again updates its row; a new one is added
        report(result("00:11:22:33:44:55", "Band", -50, 2000L));
        report(result("66:77:88:99:AA:BB", null, -80, 3000L));
        assertEquals(2, rows(screen, R.id.rvScanDevice));
        assertEquals("-50.0db/ -50.0db", text(row(screen, R.id.rvScanDevice, 0), R.id.tvRssi));
        assertEquals("Unknown", text(row(screen, R.id.rvScanDevice, 1), R.id.tvDeviceName));

        // Advancing the main looper by ten seconds stops the scan: the progress bar hides and
        // every scan callback is unregistered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());

        tap(row(screen, R.id.rvScanDevice, 1));
        // Tapping a row starts the detail screen with that row's index as "position".
        assertEquals(1, started(screen, ScanDeviceDetailActivity.class).getIntExtra("position", -1));
    }

    /** The text shows a time between the two, to the minute, as a minute may turn in between. */
    private static void assertSeen(long from, long to, String shown) {
        // The same pattern as the list uses, so the check compares text with text at minute
        // resolution.
        String format = "dd/MM/yyyy h:mm a";
        assertTrue(shown, shown.equals(Utils.longToDate(format, from)) || shown.equals(Utils.longToDate(format, to)));
    }

    @Test
    public void bleDeviceDetailShowsFirstAndLastReportAndAverageOfTheChosenDevice() {
        // The clock is moved on five minutes, so a timestamp two minutes before "now" is still
        // later than the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // read after the screen opens, as opening it moves the device's clock on
        ScanBluetoothActivity scan = bleScan();
        // Timestamps are in elapsed-realtime nanoseconds, and the screen turns them into
        // wall-clock times, so a report two minutes old shows 120,000 ms before the current time.
        long now = SystemClock.elapsedRealtimeNanos(), twoMinutes = Duration.ofMinutes(2).toNanos();
        long before = System.currentTimeMillis();
        report(result("F1:E2:D3:C4:B5:02", "Key Tag", -83, now - twoMinutes));
        report(result("F1:E2:D3:C4:B5:01", "HR Strap", -61, now - twoMinutes));
        // HR Strap is reported twice after Key Tag, so it sits in row 1 with a first RSSI of -61
        // and a last of -47; the running average is (-61 + -47) / 2 = -54.
        report(result("F1:E2:D3:C4:B5:01", "HR Strap", -47, now));
        tap(row(scan, R.id.rvScanDevice, 1));
        Intent chosen = started(scan, ScanDeviceDetailActivity.class);
        // A copy of the intent is opened, so `chosen` can be changed and reused further down.
        ScanDeviceDetailActivity detail = open(ScanDeviceDetailActivity.class, new Intent(chosen));
        long after = System.currentTimeMillis();

        assertEquals("HR Strap", text(detail, R.id.tvDeviceName));
        assertEquals("F1:E2:D3:C4:B5:01", text(detail, R.id.tvDeviceAddress));
        assertEquals(String.valueOf(BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES), text(detail, R.id.tvDeviceClass));
        assertEquals(String.valueOf(BluetoothClass.Device.Major.AUDIO_VIDEO), text(detail, R.id.tvMajorClass));
        // The service flag and the bond state are shown as plain text: "false" and the BOND_NONE
        // constant.
        assertEquals("false", text(detail, R.id.tvService));
        assertEquals(String.valueOf(BluetoothDevice.BOND_NONE), text(detail, R.id.tvBondingState));
        assertSeen(before - 120_000, after - 120_000, text(detail, R.id.tvFirstTimeStamp));
        assertSeen(before, after, text(detail, R.id.tvLastTimeStamp));
        assertEquals("-61", text(detail, R.id.tvFirstRssi));
        assertEquals("-47", text(detail, R.id.tvLastRssi));
        assertEquals("-54", text(detail, R.id.tvRunningAvgRssi));

        tap(detail, R.id.ivBack);
        assertTrue(detail.isFinishing());

        // Without "position", a new detail screen still reads the scanned list and shows its first
        // device, Key Tag.
        chosen.removeExtra("position");
        assertEquals("with no position the first device shows", "Key Tag",
                text(open(ScanDeviceDetailActivity.class, chosen), R.id.tvDeviceName));
    }
}
