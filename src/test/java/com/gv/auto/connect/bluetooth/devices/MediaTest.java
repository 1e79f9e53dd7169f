/*
 * Tests for the media features. They cover the media screen's Bluetooth switch and its three
 * entries, the paired list opened with "data" = "mediaPaired", launching a player when a device is
 * switched on, device details, the volume screen and the player chooser. The tests share the
 * "MediaPlayer" preferences, whose "default", "packageName" and "position" keys record the
 * fallback player, the chosen player and its row. Two of the tests scroll 12-row lists so that row
 * views get recycled and rebound.
 */
package com.gv.auto.connect.bluetooth.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.ParcelUuid;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;

import com.gv.auto.connect.bluetooth.devices.Activity.BluetoothMediaActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.DeviceDetailActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.MediaPlayerActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.MediaSetVolumeActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.PairedDeviceActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

public class MediaTest extends AppTestCase {

    /**
     * Given to each headset as its only service UUID; the detail screen shows it back inside
     * square brackets.
     */
    private static final String A2DP_SINK = "0000110b-0000-1000-8000-00805f9b34fb";

    private SharedPreferences players() {
        return app.getSharedPreferences("MediaPlayer", Context.MODE_PRIVATE);
    }

    @Test
    public void mediaScreenSwitchesBluetoothAndOpensItsThreeEntries() {
        // The adapter starts disabled, so the switch begins unchecked.
        BluetoothMediaActivity off = open(BluetoothMediaActivity.class);
        Switch bluetooth = off.findViewById(R.id.switchBluetooth);
        assertFalse(bluetooth.isChecked());
        // With Bluetooth off, the paired entry shows a toast instead of opening a screen.
        tap(off, R.id.layPairedDevice);
        assertEquals("Please turn on Bluetooth", toast());
        bluetooth.setChecked(true);
        assertAsksToTurnBluetoothOn(off);

        // Bluetooth is enabled before a fresh screen opens, because the entries only open when it
        // is on.
        shadowOf(adapter).setEnabled(true);
        BluetoothMediaActivity screen = open(BluetoothMediaActivity.class);
        tap(screen, R.id.layPairedDevice);
        assertEquals("mediaPaired", started(screen, PairedDeviceActivity.class).getStringExtra("data"));
        tap(screen, R.id.laySetVolume);
        started(screen, MediaSetVolumeActivity.class);
        tap(screen, R.id.layMediaPlayer);
        started(screen, MediaPlayerActivity.class);
        ((Switch) screen.findViewById(R.id.switchBluetooth)).setChecked(false);
        // Unchecking the switch turns the adapter off.
        assertFalse(adapter.isEnabled());
    }

    /** A bonded headset, as the media paired list reads it. */
    private BluetoothDevice headphones(String mac, String name, String alias) {
        // Builds on `device` and adds an alias, the classic type, the headphones class and the
        // sink UUID, which together make the media paired list accept the device.
        BluetoothDevice device = device(mac, name);
        shadowOf(device).setAlias(alias);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadowOf(device).setBluetoothClass(bluetoothClass(BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES));
        shadowOf(device).setUuids(new ParcelUuid[]{ParcelUuid.fromString(A2DP_SINK)});
        return device;
    }

    /**
     * The adapter is enabled and the bonded set is installed before the screen opens, because the
     * screen reads the list when it opens.
     */
    private PairedDeviceActivity mediaPaired(BluetoothDevice... bonded) {
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(bonded)));
        return open(PairedDeviceActivity.class, "data", "mediaPaired");
    }

    @Test
    public void mediaPairedListNamesDevicesLaunchesThePlayerAndOpensDetails() {
        installPlayer("org.example.beta", "Beta");
        // A stored "packageName" is the player the user chose, and it takes priority over
        // "default".
        players().edit().putString("packageName", "org.example.beta").commit();
        PairedDeviceActivity screen = mediaPaired(headphones("00:11:22:33:44:55", "Headphones", "My Headphones"));
        assertEquals("Paired Device", text(screen, R.id.tvHeading));
        View row = row(screen, R.id.rvDeviceList, 0);
        // The row shows the device name, not its alias.
        assertEquals("Headphones", text(row, R.id.tvDeviceName));

        ((Switch) row.findViewById(R.id.switchConnect)).setChecked(true);
        // Switching the device on launches the chosen package, "org.example.beta".
        assertEquals("org.example.beta", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());

        tap(row.findViewById(R.id.ivInfo));
        // The info icon opens the detail screen with the device's MAC address as the "address"
        // extra.
        assertEquals("00:11:22:33:44:55", started(screen, DeviceDetailActivity.class).getStringExtra("address"));
    }

    @Test
    public void switchingADeviceOnLaunchesTheChosenPlayerElseTheDefaultAndOffLaunchesNothing() {
        installPlayer("org.example.alpha", "Alpha");
        // the media screen stores the first audio app as the default on its way to the list
        open(BluetoothMediaActivity.class);
        PairedDeviceActivity screen = mediaPaired(headphones("00:11:22:33:44:55", "Headphones", "My Headphones"));
        // Only "default" is stored here, so the launch below must fall back to it.
        assertEquals("org.example.alpha", players().getString("default", null));
        Switch connect = row(screen, R.id.rvDeviceList, 0).findViewById(R.id.switchConnect);
        connect.setChecked(true);
        assertEquals("with no choice stored, the default player starts",
                "org.example.alpha", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
        connect.setChecked(false);
        // Switching the device off starts no activity at all.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The row at the position once a list three rows high has scrolled to it, so rows come back recycled. */
    private static View scrolledTo(RecyclerView list, int position) {
        // The list is scrolled, then measured and laid out at 480×200, so that the rows near the
        // position are bound inside a viewport that is too short for the whole list.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aSwitchedOnDeviceStaysOnItsOwnRowWhileTheListScrolls() {
        // Twelve devices are more than the viewport shows, so scrolling reuses row views; `%02X`
        // builds distinct addresses, for example i = 11 gives "00:11:22:33:44:0B".
        BluetoothDevice[] bonded = new BluetoothDevice[12];
        for (int i = 0; i < bonded.length; i++) {
            bonded[i] = headphones(String.format("00:11:22:33:44:%02X", i), "Headphones " + i, null);
        }
        RecyclerView list = mediaPaired(bonded).findViewById(R.id.rvDeviceList);
        ((Switch) scrolledTo(list, 0).findViewById(R.id.switchConnect)).setChecked(true);
        // Scrolling down and back up rebinds recycled views that once showed row 0, so every row
        // except position 0 must come back unchecked, and row 0 must still be checked.
        for (int position : new int[]{3, 6, 9, 11, 8, 5, 2, 0}) {
            assertEquals("row " + position, position == 0,
                    ((Switch) scrolledTo(list, position).findViewById(R.id.switchConnect)).isChecked());
        }
    }

    @Test
    public void deviceDetailShowsTheDeviceAndBluetoothWhenItHasNoAlias() {
        PairedDeviceActivity list = mediaPaired(headphones("00:11:22:33:44:55", "Headphones", "My Headphones"));
        tap(row(list, R.id.rvDeviceList, 0).findViewById(R.id.ivInfo));
        DeviceDetailActivity detail = follow(list, DeviceDetailActivity.class);
        // The type, the class and the UUID array are shown as raw values: the int constants as
        // numbers and the array in its bracketed string form.
        assertEquals(String.valueOf(BluetoothDevice.DEVICE_TYPE_CLASSIC), text(detail, R.id.tvDeviceType));
        assertEquals("00:11:22:33:44:55", text(detail, R.id.tvAddress));
        assertEquals("My Headphones", text(detail, R.id.tvAlias));
        assertEquals(String.valueOf(BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES), text(detail, R.id.tvDeviceClass));
        assertEquals("[" + A2DP_SINK + "]", text(detail, R.id.tvUuids));
        tap(detail, R.id.ivBack);
        assertTrue(detail.isFinishing());

        // With a null name and a null alias, the alias field shows "Bluetooth".
        PairedDeviceActivity unnamed = mediaPaired(headphones("66:77:88:99:AA:BB", null, null));
        tap(row(unnamed, R.id.rvDeviceList, 0).findViewById(R.id.ivInfo));
        assertEquals("Bluetooth", text(follow(unnamed, DeviceDetailActivity.class), R.id.tvAlias));
    }

    @Test
    public void setVolumeRestoresSetsAndSavesBothVolumes() {
        MediaSetVolumeActivity screen = open(MediaSetVolumeActivity.class);
        SeekBar call = screen.findViewById(R.id.sbCallVolume);
        SeekBar music = screen.findViewById(R.id.sbMediaVolume);
        // Before anything is saved, the call volume starts at 40 and the media volume at 60.
        assertEquals("nothing saved yet", 40, call.getProgress());
        assertEquals(60, music.getProgress());

        // Seek bar progress is written straight into the stream volume, so 3 and 7 become the call
        // and music volumes unchanged.
        call.setProgress(3);
        music.setProgress(7);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // A new screen restores the last values set, not the initial defaults.
        MediaSetVolumeActivity again = open(MediaSetVolumeActivity.class);
        assertEquals(3, ((SeekBar) again.findViewById(R.id.sbCallVolume)).getProgress());
        assertEquals(7, ((SeekBar) again.findViewById(R.id.sbMediaVolume)).getProgress());
    }

    @Test
    public void playerChooserListsAudioAppsAndStoresTheCheckedOne() {
        installPlayer("org.example.alpha", "Alpha");
        installPlayer("org.example.beta", "Beta");
        MediaPlayerActivity screen = open(MediaPlayerActivity.class);
        // Two installed audio apps give exactly two rows, with Alpha in row 0.
        assertEquals(2, rows(screen, R.id.rvMediaPlayer));
        View alpha = row(screen, R.id.rvMediaPlayer, 0);
        assertEquals("Alpha", text(alpha, R.id.tvAppName));
        assertEquals("org.example.alpha", text(alpha, R.id.tvPackageName));
        assertNotNull(((ImageView) alpha.findViewById(R.id.ivAppIcon)).getDrawable());
        // When nothing is saved, row 0 is checked by default.
        assertTrue("nothing saved yet: the first app is checked", ((CheckBox) alpha.findViewById(R.id.cbSelect)).isChecked());

        ((CheckBox) row(screen, R.id.rvMediaPlayer, 1).findViewById(R.id.cbSelect)).setChecked(true);
        // Checking row 1 stores its package and its position 1, leaves "default" as Alpha and
        // unchecks row 0, so only one player is selected at a time.
        assertEquals("org.example.beta", players().getString("packageName", null));
        assertEquals(1, players().getInt("position", -1));
        assertEquals("org.example.alpha", players().getString("default", null));
        assertFalse(((CheckBox) row(screen, R.id.rvMediaPlayer, 0).findViewById(R.id.cbSelect)).isChecked());

        MediaPlayerActivity again = open(MediaPlayerActivity.class);
        // The choice is persisted, so a reopened chooser checks row 1 again.
        assertTrue(((CheckBox) row(again, R.id.rvMediaPlayer, 1).findViewById(R.id.cbSelect)).isChecked());
        tap(again, R.id.ivBack);
        assertTrue(again.isFinishing());
    }

    @Test
    public void scrollingThePlayerListKeepsTheCheckedPlayer() {
        for (int i = 0; i < 12; i++) {
            installPlayer("org.example.player" + i, "Player " + i);
        }
        RecyclerView list = open(MediaPlayerActivity.class).findViewById(R.id.rvMediaPlayer);
        ((CheckBox) scrolledTo(list, 1).findViewById(R.id.cbSelect)).setChecked(true);
        String chosen = players().getString("packageName", null);
        for (int position : new int[]{4, 7, 10, 11, 8, 5, 1}) {
            assertEquals("row " + position, position == 1,
                    ((CheckBox) scrolledTo(list, position).findViewById(R.id.cbSelect)).isChecked());
        }
        // Rebinding rows while scrolling must not overwrite the stored choice or its position.
        assertEquals(chosen, players().getString("packageName", null));
        assertEquals(1, players().getInt("position", -1));
    }
}
