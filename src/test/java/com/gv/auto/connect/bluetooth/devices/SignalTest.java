/*
 * Drives the Bluetooth strength and radar screens through discovery. The test sends the adapter's
 * started and finished broadcasts by hand and reports found devices with their RSSI in between. It
 * checks each strength row's name, address, distance, dBm text and bar, the radar's dialog of
 * names when a scan ends, and that both screens turn RSSI into metres alike.
 */
package com.gv.auto.connect.bluetooth.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.gv.auto.connect.bluetooth.devices.Activity.BluetoothRadarActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.BluetoothStrengthActivity;

import org.junit.Test;

public class SignalTest extends AppTestCase {

    @Test
    public void strengthListsEachFoundDeviceWithItsDistanceAndSignal() {
        // Discovery starts on the scan tap only when the adapter is enabled.
        shadowOf(adapter).setEnabled(true);
        BluetoothStrengthActivity screen = open(BluetoothStrengthActivity.class);
        tap(screen, R.id.btnScan);
        assertTrue(adapter.isDiscovering());
        // The searching dialog follows the started broadcast, which the test sends itself, and
        // closes on the finished one.
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        Dialog searching = dialog();
        assertTrue(searching.isShowing());
        found(device("00:11:22:33:44:55", "Speaker"), -79);
        found(adapter.getRemoteDevice("66:77:88:99:AA:BB"), -69);
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        assertFalse(searching.isShowing());

        View speaker = row(screen, R.id.rvBluetoothScan, 0);
        assertEquals("Speaker", text(speaker, R.id.tvBluetoothName));
        assertEquals("00:11:22:33:44:55", text(speaker, R.id.tvAddress));
        // An RSSI of -79 gives the square root of ten, about 3.162 m, shown with two decimals,
        // while -69 gives exactly 1, shown without decimals.
        assertEquals("3.16m range", text(speaker, R.id.tvDistance));
        assertEquals("-79 dbm", text(speaker, R.id.tvRssi));
        // The bar's progress is the raw dBm reading, not a scaled value.
        assertEquals(-79, ((SeekBar) speaker.findViewById(R.id.sbSignal)).getProgress());
        View unnamed = row(screen, R.id.rvBluetoothScan, 1);
        assertEquals("Unknown", text(unnamed, R.id.tvBluetoothName));
        assertEquals("1m range", text(unnamed, R.id.tvDistance));
    }

    @Test
    public void strengthWithBluetoothOffAsksToTurnItOn() {
        BluetoothStrengthActivity screen = open(BluetoothStrengthActivity.class);
        tap(screen, R.id.btnScan);
        assertAsksToTurnBluetoothOn(screen);
        // Asking to turn Bluetooth on takes the place of the scan, so discovery never starts.
        assertFalse(adapter.isDiscovering());
    }

    @Test
    public void distanceGrowsTenfoldPerTwentyDecibelsBelowMinus69() {
        BluetoothStrengthActivity strength = open(BluetoothStrengthActivity.class);
        BluetoothRadarActivity radar = open(BluetoothRadarActivity.class);
        // Each pair is an RSSI and its expected metres. Every 20 dB below -69 multiplies the
        // distance by ten, so -89 gives 10 and -49 gives 0.1, but 0 expects 31, so zero is handled
        // apart.
        double[][] rssiToMetres = {{-69, 1}, {-89, 10}, {-49, 0.1}, {-79, Math.sqrt(10)}, {0, 31}};
        for (double[] pair : rssiToMetres) {
            assertEquals("strength at " + pair[0], pair[1], strength.getDistances((int) pair[0]), 1e-9);
            assertEquals("radar at " + pair[0], pair[1], radar.getDistances((int) pair[0]), 1e-9);
        }
    }

    @Test
    public void radarShowsTheFoundNamesWhenTheScanEnds() {
        shadowOf(adapter).setEnabled(true);
        BluetoothRadarActivity screen = open(BluetoothRadarActivity.class);
        tap(screen, R.id.btnViewList);
        // Before any scan there is nothing to list, so a toast shows instead of the names dialog.
        assertEquals("No Data Found", toast());

        tap(screen, R.id.btnCheckRadar);
        assertTrue(adapter.isDiscovering());
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        ProgressDialog searching = (ProgressDialog) dialog();
        assertTrue(searching.isShowing());
        found(device("00:11:22:33:44:55", "Speaker"), -60);
        found(adapter.getRemoteDevice("66:77:88:99:AA:BB"), -70);
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        assertFalse(searching.isShowing());

        // The end of a scan alone opens the names dialog, with rows in the order the devices were
        // found.
        Dialog names = dialog();
        assertTrue(names.isShowing());
        RecyclerView list = names.findViewById(R.id.rvName);
        assertEquals("Speaker", text(row(list, 0), R.id.tvCenter));
        assertEquals("Unknown", text(row(list, 1), R.id.tvCenter));
        tap(names.findViewById(R.id.btnOk));
        assertFalse(names.isShowing());

        // The list button reopens the dialog, which still holds both names from the last scan.
        tap(screen, R.id.btnViewList);
        assertTrue(names.isShowing());
        assertEquals(2, ((RecyclerView) names.findViewById(R.id.rvName)).getAdapter().getItemCount());
        tap(names.findViewById(R.id.btnOk));

        // a new scan lists only its own devices, each once however often it is reported
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        found(adapter.getRemoteDevice("00:11:22:33:44:55"), -50);
        // A second report of the same address must not add a row.
        found(adapter.getRemoteDevice("00:11:22:33:44:55"), -52);
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        list = dialog().findViewById(R.id.rvName);
        assertEquals(1, list.getAdapter().getItemCount());
        // The name given to this address in the first scan still shows.
        assertEquals("Speaker", text(row(list, 0), R.id.tvCenter));
    }
}
