/*
 * Runs a Bluetooth hub screen with an adapter switch, two entries to the paired-device and scan
 * screens, and a native ad below them. The switch opens the system request to enable Bluetooth, or
 * turns the adapter off. Both entries open their screen only while the adapter is on. A broadcast
 * receiver is registered in onCreate and unregistered in onDestroy. It follows discovery start,
 * device-found and finish events, fills bluetoothDeviceList, and on finish opens
 * PairedDeviceActivity with that list. Each onResume dismisses a leftover progress dialog and
 * walks the ad gate: remove-ads or offline hides the ad views, a user awaiting consent goes to the
 * consent flow, and otherwise a native ad loads into the frame.
 */
package com.gv.auto.connect.bluetooth.devices.Activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.gv.auto.connect.bluetooth.devices.Model.DeviceListModel;
import com.gv.auto.connect.bluetooth.devices.R;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralClass;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.Utils.MyPref;

import java.util.ArrayList;

public class DeviceListActivity extends AppCompatActivity {

    /**
     * Filled only by the discovery receiver; it is cleared at each discovery start and sent whole
     * to PairedDeviceActivity when discovery finishes.
     */
    ArrayList<DeviceListModel> bluetoothDeviceList;
    /**
     * Created in onCreate and never reassigned; it is shown when a discovery starts and dismissed
     * on finish, in onResume and in onDestroy.
     */
    ProgressDialog progressDialog;

    ImageView ivBack;
    Switch switchBluetooth;
    LinearLayout layPairedDevice,layScanDevice;
    /**
     * The device's default adapter; its enabled state sets the switch at start and gates both
     * entries.
     */
    BluetoothAdapter bluetoothAdapter;

    MyPref myPref;
    RelativeLayout rel_native_ad, rl_ad_loading;
    ShimmerFrameLayout shimmer_view_container;
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;
    /**
     * Holds the ad most recently bound to the view, so onPause and onDestroy can release it.
     */
    NativeAd ad_mob_native_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);

        myPref = new MyPref(this);

        EUGeneralHelper.is_show_open_ad = true;

        ivBack = findViewById(R.id.ivBack);

        switchBluetooth = findViewById(R.id.switchBluetooth);

        layPairedDevice = findViewById(R.id.layPairedDevice);
        layScanDevice = findViewById(R.id.layScanDevice);

        bluetoothDeviceList = new ArrayList<>();

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        progressDialog = new ProgressDialog(this);
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Registered after the list and progressDialog exist, because every broadcast uses them.
        registerReceiver(receiver, filter);

        // Runs before the listener is attached, so setting the initial state neither sends an
        // enable request nor disables the adapter.
        switchBluetooth.setChecked(bluetoothAdapter.isEnabled());

        switchBluetooth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Checking does not enable Bluetooth directly; it asks the user through the system
                // dialog. Unchecking turns the adapter off at once, with no prompt.
                if(isChecked)
                {
                    Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBluetooth, 1);
                }
                else
                {
                    bluetoothAdapter.disable();
                }
            }
        });

        layPairedDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(bluetoothAdapter.isEnabled()) {
                    Intent i = new Intent(DeviceListActivity.this,PairedDeviceActivity.class);
                    // The "data" extra is "paired" here, while the discovery receiver sends "scan"
                    // plus a "list" extra to the same activity.
                    i.putExtra("data","paired");
                    startActivity(i);
                }
                else{
                    Toast.makeText(DeviceListActivity.this, "Please turn on bluetooth...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        layScanDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bluetoothAdapter.isEnabled()) {
                    Intent i = new Intent(DeviceListActivity.this,ScanBluetoothActivity.class);
                    // ScanBluetoothActivity gets "scan" with no list; the list-carrying "scan"
                    // intent comes only from this screen's receiver.
                    i.putExtra("data","scan");
                    startActivity(i);
                }
                else{
                    Toast.makeText(DeviceListActivity.this, "Please turn on bluetooth...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the back icon through onBackPressed, so both ways out set the same flag
                // before finishing.
                DeviceListActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        EUGeneralHelper.is_show_open_ad = true;

        finish();
    }

    /**
     * Discovery flow: on start, show the searching dialog and empty the list; each newly found
     * device is appended to the list; on finish, hand the list to PairedDeviceActivity in "scan"
     * mode. progressDialog must exist before any broadcast arrives, because every branch uses it.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The message and the non-cancelable setting are applied on every action while the
            // dialog is hidden, so they are in place before DISCOVERY_STARTED shows it and the
            // user cannot back out of a search.
            if(!progressDialog.isShowing()) {
                progressDialog.setMessage("Searching...");
                progressDialog.setCancelable(false);
            }
            if(BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)){
                if(!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                // Each discovery hands on only the devices that it finds.
                bluetoothDeviceList.clear();
            } else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)){
                progressDialog.dismiss();
                bluetoothAdapter.cancelDiscovery();

                // A new screen opens on every finished discovery the receiver hears, while it is
                // registered. An empty list is still sent if nothing was found.
                Intent i = new Intent(DeviceListActivity.this,PairedDeviceActivity.class);
                i.putExtra("data","scan");
                // The list goes through the Serializable extra path, so DeviceListModel must be
                // serializable.
                i.putExtra("list", bluetoothDeviceList);
                startActivity(i);
            } else if(BluetoothDevice.ACTION_FOUND.equals(action)){
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A device reported again is listed once.
                for (DeviceListModel listed : bluetoothDeviceList) {
                    // Example: ACTION_FOUND for addresses X, X, Y gives the two-entry list X, Y. A
                    // device that has reported no name is stored with a null name.
                    if (listed.getDeviceAddress().equals(device.getAddress())) {
                        return;
                    }
                }
                DeviceListModel deviceListModel = new DeviceListModel();
                deviceListModel.setDeviceName(device.getName());
                deviceListModel.setDeviceAddress(device.getAddress());
                bluetoothDeviceList.add(deviceListModel);
            }
        }
    };

    @Override
    protected void onResume() {
        try {
            // super.onResume() sits inside the try as well, so an exception from the ad gate is
            // swallowed and the screen still resumes.
            super.onResume();

            // Clears a dialog still showing when another screen, such as the one opened at
            // discovery finish, returns here.
            if(progressDialog != null) {
                progressDialog.dismiss();
            }

            AdMobConsent();
        }catch (Exception e){
            e.toString();
        }
    }

    private void AdMobConsent() {
        // Checks run in order: remove-ads first, then connectivity, then consent. Example:
        // REMOVE_ADS false, online, EEA_USER true and ADS_CONSENT_SET false lead to
        // DoConsentProcess and no ad on this resume.
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            HideViews();
        } else {
            if (EUGeneralClass.isOnline(this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(this);
                    }
                } else {
                    AdsProcess(); // Not an EEA User
                }
            } else {
                HideViews();
            }
        }
    }

    private void AdsProcess() {
        // Ads load only when GOOGLE_PLAY_STORE_USER_ONLY is true; otherwise every ad view is
        // hidden. The shimmer and loading views are made visible before the request goes out.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            shimmer_view_container = findViewById(R.id.shimmer_view_container);
            rl_ad_loading = findViewById(R.id.rl_ad_loading);

            if (shimmer_view_container.getVisibility() == View.GONE) {
                shimmer_view_container.setVisibility(View.VISIBLE);
            }

            if (rl_ad_loading.getVisibility() == View.GONE) {
                rl_ad_loading.setVisibility(View.VISIBLE);
            }


            LoadAd();
        } else {
            HideViews();
        }
    }

    private void LoadAd() {
        try {

            // Wraps the loader setup, so a failure while building or starting the request is only
            // printed.
            LoadAdMobNativeAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks each view up again because this path can run before any ad field was set. GONE
     * collapses the views so they take no layout space.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        shimmer_view_container.setVisibility(View.GONE); // Hide Shimmer Effect
        rl_ad_loading = findViewById(R.id.rl_ad_loading);
        rl_ad_loading.setVisibility(View.GONE); // Hide Loading View
    }

    private void LoadAdMobNativeAd() {

        AdLoader.Builder builder;
        // The "decide" pref, "0" when unset, picks both the ad unit and the request type. "0" uses
        // the ADX_native id with an AdManagerAdRequest; any other value uses ADMOB_native with a
        // plain AdRequest. An unset unit key yields an empty id.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")){
            builder = new AdLoader.Builder(this, myPref.getPref("ADX_native", ""));
        } else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native", ""));
        }

        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
        rel_native_ad = findViewById(R.id.ad_layout);
        // The container is hidden and old ad views are removed before each load, so a resume that
        // reloads never stacks a second ad in the frame. The container shows again only in
        // onNativeAdLoaded.
        rel_native_ad.setVisibility(View.GONE);
        frameLayout.removeAllViews();

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // An ad that arrives after the screen is gone is released, not shown.
                if (isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                // Assets are bound before the view joins the frame, so it never appears empty.
                PopulateAdMobNativeAdView(nativeAd, adView);
                frameLayout.addView(adView);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load only logs. The container stays hidden from the earlier GONE, and
                // the shimmer and loading views keep their state.
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        Bundle extras = new Bundle();
        // The "npa" network extra requests non-personalized ads. It is attached to either request
        // type only when SHOW_NON_PERSONALIZE_ADS is true.
        extras.putString("npa","1");

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")){
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            }
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admob_native_ad_request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admob_native_ad_request = new AdRequest.Builder().build();
            }
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        ad_mob_native_ad = nativeAd;

        View iconView = adView.findViewById(R.id.ad_app_icon);

        iconView.setEnabled(false);

        View headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);
        View callToActionView = adView.findViewById(R.id.ad_call_to_action);

        // Each asset view is registered with the NativeAdView so that setNativeAd can bind the ad
        // to them.
        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setCallToActionView(callToActionView);
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((Button) callToActionView).setText(nativeAd.getCallToAction());

        // If there is no icon, hide the icon image from the ad layout.
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is registered and filled, so the ad is bound to the
        // complete view.
        adView.setNativeAd(nativeAd);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the single registerReceiver in onCreate; each registration is undone exactly
        // once.
        unregisterReceiver(receiver);
        // The dialog shows only while a discovery runs; that discovery ends with the screen.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
            bluetoothAdapter.cancelDiscovery();
        }

        // Destroy ad to prevent memory leaks
        if (ad_mob_native_ad != null) {
            Log.e("Destroy :", "Native Ad destroyed...");
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Destroy ad to prevent memory leaks
        if (ad_mob_native_ad != null) {
            Log.e("Pause :", "Native Ad paused...");
            // Because the ad is destroyed on pause, the next onResume loads a fresh one through
            // AdMobConsent rather than reusing it.
            ad_mob_native_ad.destroy();
        }
    }

}
