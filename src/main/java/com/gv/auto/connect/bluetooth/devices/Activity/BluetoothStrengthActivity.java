/*
 * Scans for nearby classic Bluetooth devices and lists each one with its signal strength and a
 * distance estimated from it, above a banner ad. onCreate wires the views and registers one
 * receiver for the discovery-started, device-found and discovery-finished broadcasts. The scan
 * button either starts discovery or asks the system to enable Bluetooth. The receiver drives the
 * progress dialog and feeds every found device into both a local list and the RecyclerView
 * adapter. Each onResume separately runs the ad chain AdMobConsent, AdsProcess, LoadAd and
 * LoadAdMobBannerAd, or falls back to HideViews.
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
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.gv.auto.connect.bluetooth.devices.Adapter.BluetoothStrengthAdapter;
import com.gv.auto.connect.bluetooth.devices.Model.ScanStrengthModel;
import com.gv.auto.connect.bluetooth.devices.R;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralClass;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.Utils.MyPref;

import java.util.ArrayList;

public class BluetoothStrengthActivity extends AppCompatActivity {

    Button btnScan;
    RecyclerView rvBluetoothScan;
    ImageView ivBack;
    BluetoothAdapter bluetoothAdapter;
    /**
     * Holds the same ScanStrengthModel objects that are handed to the adapter; it is cleared when
     * a discovery starts and only appended to afterwards, so it reflects the current scan only.
     */
    ArrayList<ScanStrengthModel> scanStrengthModelList;
    ProgressDialog progressDialog;
    BluetoothStrengthAdapter bluetoothStrengthAdapter;
    MyPref myPref;

    // Ads declaration
    ShimmerFrameLayout shimmer_view_container;
    RelativeLayout rel_ad_layout, rl_ad_loading;
    AdRequest banner_adRequest;

    AdManagerAdRequest admanager_banner_request;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_strength);
        myPref = new MyPref(this);
        EUGeneralHelper.is_show_open_ad = true;
        ivBack = findViewById(R.id.ivBack);
        btnScan = findViewById(R.id.btnScan);
        rvBluetoothScan = findViewById(R.id.rvBluetoothScan);
        scanStrengthModelList = new ArrayList<>();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvBluetoothScan.setLayoutManager(layoutManager);
        bluetoothStrengthAdapter = new BluetoothStrengthAdapter(this);
        rvBluetoothScan.setAdapter(bluetoothStrengthAdapter);

        progressDialog = new ProgressDialog(this);

        // The receiver is registered before any scan can start, so the started broadcast from the
        // first button press is not missed; it stays registered until onDestroy.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(receiver, filter);

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bluetoothAdapter.isEnabled()) {
                    // Bluetooth is already enabled, start discovering
                    bluetoothAdapter.startDiscovery();
                } else {
                    // Bluetooth is not enabled, prompt user to enable it
                    Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBluetoothIntent, 1);
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            final String action = intent.getAction();

            // Message and cancelability are reset on every broadcast, so they are in place
            // whenever the started broadcast shows the dialog; being non-cancelable, the dialog
            // cannot be dismissed by the user while discovery runs.
            progressDialog.setMessage("Searching...");
            progressDialog.setCancelable(false);

            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                // Discovery started, show progress dialog
                progressDialog.show();
                // Each scan starts from an empty list.
                scanStrengthModelList.clear();
                bluetoothStrengthAdapter.clearData();
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Discovery finished, hide progress dialog
                progressDialog.dismiss();
                bluetoothAdapter.cancelDiscovery();
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // With no RSSI extra the default Short.MIN_VALUE (-32768) is used; getDistances
                // then computes an exponent of 1634.95 and Math.pow returns Infinity.
                short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);

                // Create a new instance of ScanStrengthModel to store the device information
                ScanStrengthModel scanStrengthModel = new ScanStrengthModel();
                // getName returns null for a device whose name is not known, and that null is
                // stored in the model as is.
                scanStrengthModel.setName(device.getName());
                scanStrengthModel.setAddress(device.getAddress());
                // RSSI and distance are kept as strings built by concatenation; the distance keeps
                // the full double text, for example -79 dBm gives 3.1622776601683795.
                scanStrengthModel.setRssi(rssi + "");
                scanStrengthModel.setDistance(getDistances(rssi) + "");

                // The local list and the adapter are each appended separately. The adapter
                // replaces the row of a device that is reported again.
                scanStrengthModelList.add(scanStrengthModel);
                bluetoothStrengthAdapter.addData(scanStrengthModel);
            }
        }
    };

    // Rough distance estimate from RSSI, using a -69 dBm reference and a path-loss exponent of 2
    public double getDistances(int rssi) {
        if (rssi == 0) {
            return 31  ;
        } else {
            double exp = (-69 - rssi) / (10 * 2.0);
            return Math.pow(10, exp);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (receiver != null) {
            // Pairs with the registerReceiver call in onCreate; a receiver still registered when
            // the activity is destroyed is reported as leaked by Android.
            unregisterReceiver(receiver);
        }
        // The dialog shows only while a discovery runs; that discovery ends with the screen.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
            bluetoothAdapter.cancelDiscovery();
        }
    }

    @Override
    public void onBackPressed() {
        // The back arrow in onCreate routes here too, so the shared open-ad flag is set to true on
        // both ways out of this screen.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }

    @Override
    protected void onResume() {
        // super.onResume sits inside the try, so an exception from it or from the ad chain is
        // caught and onResume returns normally.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Checks run in a fixed order: ads removed or no network hides the ad area; a user without the
     * EEA flag, or an EEA user whose consent is already recorded, gets an ad; any other EEA user
     * goes to DoConsentProcess and no ad loads in this call. All flags default to false, so a
     * fresh install with network is handled as non-EEA.
     */
    private void AdMobConsent() {
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            HideViews();
        } else if (!EUGeneralClass.isOnline(this)) {
            HideViews();
        } else if (!FastSave.getInstance().getBoolean("EEA_USER", false)) {
            AdsProcess();
        } else if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
            AdsProcess();
        } else {
            EUGeneralClass.DoConsentProcess(this);
        }
    }

    private void AdsProcess() {
        // An unset flag counts as false and hides every ad view, so placeholders and a banner
        // appear only when this flag is true.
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
            LoadAdMobBannerAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A 'decide' preference of "0", also the default when unset, builds an Ad Manager banner with
     * the ADX_banner unit id; any other value builds an AdMob banner with ADMOB_banner. In both
     * branches the npa=1 extras bundle is attached only when SHOW_NON_PERSONALIZE_ADS is true.
     */
    private void LoadAdMobBannerAd() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_banner_request =
                        new AdManagerAdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admanager_banner_request = new AdManagerAdRequest.Builder().build();
            }

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // Removing existing children first keeps a single banner in the container when
            // onResume runs again and adds a new view.
            rel_ad_layout.removeAllViews();

            AdManagerAdView adView = new AdManagerAdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            adView.loadAd(admanager_banner_request);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            );

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, params);
        } else {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                banner_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                banner_adRequest = new AdRequest.Builder().build();
            }

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            rel_ad_layout.removeAllViews();

            AdView adView = new AdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            adView.loadAd(banner_adRequest);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            );

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, params);
        }
    }

    private AdSize getAdSize() {
        // Use the screen width in dp as the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp and truncates: a 1080 px wide screen at density 2.75 gives 392.7,
        // so adWidth is 392.
        int adWidth = (int) (widthPixels / density);

        // Return the anchored adaptive banner size for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void HideViews() {
        // Each view is looked up again because HideViews can run before AdsProcess has ever
        // assigned these fields.
        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        rel_ad_layout.setVisibility(View.GONE);
        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        shimmer_view_container.setVisibility(View.GONE);
        rl_ad_loading = findViewById(R.id.rl_ad_loading);
        rl_ad_loading.setVisibility(View.GONE);
    }
}
