/*
 * Tests the Bluetooth device screens under Robolectric by driving the shadow adapter. The tests
 * enable it, set bonded devices or bond results, and send the discovery broadcasts a real adapter
 * would. Each test opens a screen through AppTestCase, taps it, and checks button labels, list
 * rows, dialogs, toasts and the intents it starts. Tests that never enable the adapter rely on it
 * being off.
 */
package com.gv.auto.connect.bluetooth.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.gv.auto.connect.bluetooth.devices.Activity.BluetoothAutoConnectActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.DeviceListActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.PairedDeviceActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.ScanBluetoothActivity;
import com.gv.auto.connect.bluetooth.devices.Model.DeviceListModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class DevicesTest extends AppTestCase {

    @Test
    public void autoConnectScansListsTheFoundDevicesAndBondsTheTappedOne() {
        // The adapter is enabled first. With it off, the tap asks to turn Bluetooth on instead, as
        // the next test checks.
        shadowOf(adapter).setEnabled(true);
        BluetoothAutoConnectActivity screen = open(BluetoothAutoConnectActivity.class);

        tap(screen, R.id.btnStartScan);
        assertEquals("Stop Scan", text(screen, R.id.btnStartScan));
        assertTrue(adapter.isDiscovering());
        // The searching dialog is read after the STARTED broadcast, the signal the screen reacts
        // to.
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        Dialog searching = dialog();
        assertTrue(searching.isShowing());

        BluetoothDevice speaker = device("00:11:22:33:44:55", "Speaker");
        BluetoothDevice watch = device("66:77:88:99:AA:BB", "Watch");
        // Rows follow the order in which devices are found: the speaker at position 0 and the
        // watch at 1.
        found(speaker, -60);
        found(watch, -70);
        // FINISHED closes the searching dialog and puts the button label back.
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        assertFalse(searching.isShowing());
        assertEquals("Start Scan", text(screen, R.id.btnStartScan));
        assertEquals("66:77:88:99:AA:BB", text(row(screen, R.id.rvScanDevice, 1), R.id.tvAddress));

        // the second row's Connect bonds the watch and relabels that row
        shadowOf(watch).setCreatedBond(true);
        // setCreatedBond(true) makes the shadow's bond request succeed, so the tap leaves the
        // watch BONDED.
        tap(row(screen, R.id.rvScanDevice, 1).findViewById(R.id.btnConnect));
        assertEquals(BluetoothDevice.BOND_BONDED, watch.getBondState());
        assertEquals("Disconnect", text(row(screen, R.id.rvScanDevice, 1), R.id.btnConnect));
        // Row 0 keeps Connect, so the relabel applies only to the tapped row.
        assertEquals("Connect", text(row(screen, R.id.rvScanDevice, 0), R.id.btnConnect));
    }

    @Test
    public void autoConnectWithBluetoothOffAsksToTurnItOn() {
        // Nothing enables the adapter here, so the scan button finds Bluetooth off and no
        // discovery starts.
        BluetoothAutoConnectActivity screen = open(BluetoothAutoConnectActivity.class);
        tap(screen, R.id.btnStartScan);
        assertAsksToTurnBluetoothOn(screen);
        assertFalse(adapter.isDiscovering());
    }

    @Test
    public void deviceListSwitchFollowsTheAdapterAndEntriesNeedBluetoothOn() {
        DeviceListActivity screen = open(DeviceListActivity.class);
        Switch bluetooth = screen.findViewById(R.id.switchBluetooth);
        assertFalse(bluetooth.isChecked());
        tap(screen, R.id.layPairedDevice);
        // With Bluetooth off, the paired entry shows a toast, while the scan entry starts nothing.
        assertEquals("Please turn on bluetooth...", toast());
        tap(screen, R.id.layScanDevice);
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Checking the switch asks the system to enable Bluetooth instead of enabling it.
        // Unchecking it further down turns the adapter off directly.
        bluetooth.setChecked(true);
        assertAsksToTurnBluetoothOn(screen);

        shadowOf(adapter).setEnabled(true);
        // A new screen is opened so that its switch starts from the now-enabled adapter.
        screen = open(DeviceListActivity.class);
        bluetooth = screen.findViewById(R.id.switchBluetooth);
        assertTrue(bluetooth.isChecked());
        tap(screen, R.id.layPairedDevice);
        // Each entry opens its screen with its mode string, paired or scan, under "data".
        assertEquals("paired", started(screen, PairedDeviceActivity.class).getStringExtra("data"));
        tap(screen, R.id.layScanDevice);
        assertEquals("scan", started(screen, ScanBluetoothActivity.class).getStringExtra("data"));
        bluetooth.setChecked(false);
        assertFalse(adapter.isEnabled());
    }

    @Test
    public void deviceListOpensTheFoundDevicesWhenADiscoveryFinishes() {
        shadowOf(adapter).setEnabled(true);
        DeviceListActivity screen = open(DeviceListActivity.class);
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        assertTrue(dialog().isShowing());
        found(device("00:11:22:33:44:55", "Speaker"), -60);
        // This device has no name set, so its model carries a null name, yet its row still shows
        // the address.
        found(adapter.getRemoteDevice("66:77:88:99:AA:BB"), -70);
        broadcast(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        assertFalse(dialog().isShowing());

        // The found devices travel as a serializable DeviceListModel list under "list", together
        // with the scan mode.
        Intent scanList = started(screen, PairedDeviceActivity.class);
        assertEquals("scan", scanList.getStringExtra("data"));
        @SuppressWarnings("unchecked")
        List<DeviceListModel> list = (List<DeviceListModel>) scanList.getSerializableExtra("list");
        assertEquals(2, list.size());
        assertEquals("Speaker", list.get(0).getDeviceName());
        assertNull(list.get(1).getDeviceName());

        // Opening the started intent as it is shows the Scan Device heading and one row per found
        // device.
        PairedDeviceActivity found = open(PairedDeviceActivity.class, scanList);
        assertEquals("Scan Device", text(found, R.id.tvHeading));
        assertEquals(2, rows(found, R.id.rvDeviceList));
        assertEquals("Speaker", text(row(found, R.id.rvDeviceList, 0), R.id.tvDeviceName));
        assertEquals("66:77:88:99:AA:BB", text(row(found, R.id.rvDeviceList, 1), R.id.tvDeviceAddress));
        assertEquals(View.GONE, found.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void pairedListShowsTheBondedDevices() {
        shadowOf(adapter).setEnabled(true);
        // setBondedDevices supplies the single bonded device that paired mode lists.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device("00:11:22:33:44:55", "Speaker"))));
        PairedDeviceActivity screen = open(PairedDeviceActivity.class, "data", "paired");
        assertEquals("Paired Device", text(screen, R.id.tvHeading));
        assertEquals("Speaker", text(row(screen, R.id.rvDeviceList, 0), R.id.tvDeviceName));
        assertEquals("00:11:22:33:44:55", text(row(screen, R.id.rvDeviceList, 0), R.id.tvDeviceAddress));
        assertEquals(View.GONE, screen.findViewById(R.id.tvEmpty).getVisibility());

        // The back icon finishes the screen.
        tap(screen, R.id.ivBack);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyListsShowTheEmptyText() {
        shadowOf(adapter).setEnabled(true);
        // With no bonded devices, paired mode shows the empty text.
        PairedDeviceActivity paired = open(PairedDeviceActivity.class, "data", "paired");
        assertEquals(View.VISIBLE, paired.findViewById(R.id.tvEmpty).getVisibility());

        // An empty list in scan mode shows the same empty text. rows() also returns 0 when no
        // adapter is set, so the count alone does not prove a list was bound.
        Intent scan = new Intent(app, PairedDeviceActivity.class).putExtra("data", "scan").putExtra("list", new ArrayList<DeviceListModel>());
        PairedDeviceActivity scanned = open(PairedDeviceActivity.class, scan);
        assertEquals(View.VISIBLE, scanned.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(0, rows(scanned, R.id.rvDeviceList));
    }
}
