/*
 * Lists nearby Bluetooth devices in one of two modes, chosen by the "data" intent extra. In
 * "scanBluetooth" mode a ten-second BLE scan feeds a ScanCallback that builds detailed ScanModel
 * rows. In "scan" mode classic discovery feeds a BroadcastReceiver that also keeps each
 * BluetoothDevice for pairing. Both paths fill one ScanBluetoothAdapter, whose taps come back
 * through onClick to open a detail screen or start bonding. Separately, each onResume walks a
 * chain of stored flags to hide the ad area or load a banner and, outside BLE mode, an
 * interstitial that onBackPressed may show before finishing.
 */
package com.gv.auto.connect.bluetooth.devices.Activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.button.MaterialButton;
import com.gv.auto.connect.bluetooth.devices.Adapter.ScanBluetoothAdapter;
import com.gv.auto.connect.bluetooth.devices.Interface.OnClickListener;
import com.gv.auto.connect.bluetooth.devices.Model.ScanModel;
import com.gv.auto.connect.bluetooth.devices.R;
import com.gv.auto.connect.bluetooth.devices.Util.Utils;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralClass;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.Utils.MyPref;

import java.util.ArrayList;

/**
 * Implements OnClickListener so that onClick(View, int) receives the tapped view and a row
 * position; the activity passes itself to each ScanBluetoothAdapter it creates.
 */
public class ScanBluetoothActivity extends AppCompatActivity implements OnClickListener {

    BluetoothAdapter bluetoothAdapter;
    /**
     * Obtained only in "scanBluetooth" mode and used by the start and delayed stop of the LE scan.
     */
    BluetoothLeScanner bluetoothLeScanner;
    TextView tvSupported, tvOnOff;
    MaterialButton btnStartScan;
    RecyclerView rvScanDevice;
    ProgressBar progressBar;
    ImageView ivBack;
    LinearLayout layDetails;
    ScanBluetoothAdapter scanBluetoothAdapter;
    /**
     * Gains an entry only when the BLE callback sees a new MAC, so it grows in the same order as
     * rows are added to the adapter; the detail screen receives the whole list plus a position
     * into it.
     */
    ArrayList<ScanModel> scanModelArrayList = new ArrayList<>();
    /**
     * Filled only by classic discovery, one entry per adapter row added, so a row position also
     * indexes the matching device in this mode.
     */
    ArrayList<BluetoothDevice> bluetoothDevicesList = new ArrayList<>();
    /**
     * Mode key from the launching intent, compared against "scanBluetooth" and "scan" here, in
     * onClick and in LoadAd.
     */
    String data;
    MyPref myPref;
    /** True while the classic-scan receiver is registered. */
    boolean registered;

    //region ads
    AdRequest banner_adRequest;
    AdRequest admob_interstitial_adRequest;
    AdManagerAdRequest admanager_banner_request;
    AdManagerAdRequest admanager_interstitial_adRequest;
    /**
     * Both interstitial fields stay null until a load callback succeeds, are reset to null when a
     * load fails or once an ad has shown, and are tested for null before showing.
     */
    AdManagerInterstitialAd admanager_interstitial;
    InterstitialAd admob_interstitial;
    /**
     * Looked up again with findViewById before each use, so it never depends on which ad method
     * ran first.
     */
    RelativeLayout rel_ad_layout;
    ShimmerFrameLayout shimmer_view_container;
    RelativeLayout rl_ad_loading;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_bluetooth);

        myPref = new MyPref(this);
        // Shared static flag: true on entry here and in BackScreen, and false only after an
        // interstitial is shown.
        EUGeneralHelper.is_show_open_ad = true;

        tvSupported = findViewById(R.id.tvSupported);
        tvOnOff = findViewById(R.id.tvOnOff);
        btnStartScan = findViewById(R.id.btnStartScan);
        rvScanDevice = findViewById(R.id.rvScanDevice);
        progressBar = findViewById(R.id.progressBar);
        ivBack = findViewById(R.id.ivBack);
        layDetails = findViewById(R.id.layDetails);
        // Neither branch below runs for any other value, which leaves the scan button without a
        // click listener.
        data = getIntent().getStringExtra("data");

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // BLE mode shows the details panel with LE support and adapter state, both read once here.
        if (data.equals("scanBluetooth")) {
            layDetails.setVisibility(View.VISIBLE);
            bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();

            // Reflects only the system feature flag, not whether the adapter is currently on.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                tvSupported.setText("Supported");
            } else {
                tvSupported.setText("UnSupported");
            }
            // Read once during onCreate; nothing in this class refreshes the label after the
            // enable request below returns.
            if (bluetoothAdapter.isEnabled()) {
                tvOnOff.setText("On");
            } else {
                tvOnOff.setText("Off");
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ScanBluetoothActivity.this);
            rvScanDevice.setLayoutManager(linearLayoutManager);
            scanBluetoothAdapter = new ScanBluetoothAdapter(ScanBluetoothActivity.this, this, data);
            rvScanDevice.setAdapter(scanBluetoothAdapter);
            btnStartScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With Bluetooth off, a tap only asks the system to enable it under request
                    // code 1; this class has no onActivityResult, so the user taps again to scan.
                    if (!bluetoothAdapter.isEnabled()) {
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                    } else {
                        // The scan runs until the delayed runnable below stops it; Handler() binds
                        // to the main looper because the click runs on the UI thread.
                        bluetoothLeScanner.startScan(scanCallback);
                        progressBar.setVisibility(View.VISIBLE);
                        // stop the LE scan after 10 seconds
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The progress bar is hidden when the timer fires, not when
                                // results stop arriving.
                                progressBar.setVisibility(View.GONE);
                                bluetoothLeScanner.stopScan(scanCallback);
                            }
                        }, 10000);
                    }
                }
            });
        } else if (data.equals("scan")) {
            // Classic mode hides the details panel and registers for discovery broadcasts right
            // away.
            layDetails.setVisibility(View.GONE);

            // Registered only in this mode. The receiver removes itself on
            // ACTION_DISCOVERY_FINISHED, and a later scan registers it again.
            IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            // STARTED and FINISHED drive the progress bar; FOUND delivers each device.
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            registerReceiver(receiver, intentFilter);
            registered = true;

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ScanBluetoothActivity.this);
            rvScanDevice.setLayoutManager(linearLayoutManager);
            scanBluetoothAdapter = new ScanBluetoothAdapter(ScanBluetoothActivity.this, this, data);
            rvScanDevice.setAdapter(scanBluetoothAdapter);
            btnStartScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!bluetoothAdapter.isEnabled()) {
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                    } else {
                        // The receiver is re-registered only after the previous discovery's
                        // FINISHED broadcast removed it, so the same receiver is never registered
                        // twice.
                        if (!registered) {
                            registerReceiver(receiver, intentFilter);
                            registered = true;
                        }
                        // Returns at once; results arrive later as broadcasts to the receiver
                        // below.
                        bluetoothAdapter.startDiscovery();
                    }
                }
            });
        }
    }

    /**
     * Runs on the main thread for each discovery broadcast, so it can touch views and the adapter
     * directly.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Example: a tap produces STARTED (bar shown), zero or more FOUND broadcasts (rows
            // added), then FINISHED (bar hidden and receiver removed).
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                progressBar.setVisibility(View.VISIBLE);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                progressBar.setVisibility(View.GONE);
                // The receiver unregisters itself here, and the flag keeps onDestroy from
                // unregistering it a second time, which throws IllegalArgumentException.
                bluetoothAdapter.cancelDiscovery();
                unregisterReceiver(receiver);
                registered = false;
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // contains relies on BluetoothDevice.equals, which compares hardware addresses, so
                // a device reported twice in one discovery matches the stored entry.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // As in the BLE path, a device already listed is not added again.
                if (bluetoothDevicesList.contains(device)) {
                    return;
                }
                // Appended together with the adapter row so pairing by position finds the right
                // device.
                bluetoothDevicesList.add(device);
                // Rows built in this mode carry only the name and MAC; the other ScanModel fields
                // stay unset.
                ScanModel scanModel = new ScanModel();
                scanModel.setName(device.getName());
                scanModel.setMac(device.getAddress());
                scanBluetoothAdapter.addData(scanModel);
            }
        }
    };

    /**
     * Called for each advertisement received during the ten-second scan; every call builds a fresh
     * ScanModel snapshot of that device.
     */
    ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            // A device that advertises repeatedly produces many callbacks, and the MAC check below
            // decides between update and add.
            ScanModel scanModel = new ScanModel();
            scanModel.setName(result.getDevice().getName());
            scanModel.setMac(result.getDevice().getAddress());
            scanModel.setRssi(String.valueOf(result.getRssi()));
            // Wall-clock time at which this callback ran, as opposed to the radio timestamp
            // computed further down.
            scanModel.setUpdate(Utils.longToDate("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
            // Class values are stored as the decimal strings of their ints.
            scanModel.setDeviceClass(String.valueOf(result.getDevice().getBluetoothClass().getDeviceClass()));
            scanModel.setMajorClass(String.valueOf(result.getDevice().getBluetoothClass().getMajorDeviceClass()));
            // Stored as the string "true" or "false".
            scanModel.setService(String.valueOf(result.getDevice().getBluetoothClass().hasService(1)));
            // Raw bond-state constant as a decimal string.
            scanModel.setBondingState(String.valueOf(result.getDevice().getBondState()));
            // A single result supplies both first and last values, so both timestamps and both
            // RSSI fields start equal. getTimestampNanos counts nanoseconds since boot, so it is
            // turned into epoch milliseconds.
            long seen = System.currentTimeMillis() - (SystemClock.elapsedRealtimeNanos() - result.getTimestampNanos()) / 1000000;
            // Example: with elapsedRealtimeNanos at 5,000,000,000 and a result stamped
            // 4,200,000,000, the gap is 800,000,000 ns, or 800 ms, so seen is the current
            // wall-clock time minus 800 ms.
            scanModel.setFirstTimeStamp(String.valueOf(seen));
            scanModel.setFirstRssi(String.valueOf(result.getRssi()));
            scanModel.setLastTimeStamp(String.valueOf(seen));
            scanModel.setLastRssi(String.valueOf(result.getRssi()));
            // String.valueOf turns a missing scan record into the text "null".
            scanModel.setScanRecord(String.valueOf(result.getScanRecord()));
            scanModel.addRssi(result.getRssi());
            // update an already listed device instead of adding it again
            boolean dublicate = false;
            // Linear search over the adapter's current rows by MAC string; the first match ends
            // the loop, and an empty list means every first result is added.
            for (int i = 0; i < scanBluetoothAdapter.getData().size(); i++) {
                if (scanBluetoothAdapter.getData().get(i).getMac().equals(scanModel.getMac())) {
                    dublicate = true;
                    break;
                }
            }
            // Only a new MAC also goes into scanModelArrayList, which keeps that list in step with
            // adapter positions for the detail screen.
            if (dublicate) {
                scanBluetoothAdapter.updateData(scanModel);
            } else {
                scanBluetoothAdapter.addData(scanModel);
                scanModelArrayList.add(scanModel);
            }
        }
    };

    /**
     * In BLE mode any tap opens the detail screen with the full list and the tapped position. The
     * connect check below runs in either mode and indexes bluetoothDevicesList, which only classic
     * discovery fills.
     */
    @Override
    public void onClick(View view, int position) {
        if (data.equals("scanBluetooth")) {
            Intent intent = new Intent(ScanBluetoothActivity.this, ScanDeviceDetailActivity.class);
            intent.putExtra("data", scanModelArrayList);
            intent.putExtra("position", position);
            startActivity(intent);
        }

        if (view.getId() == R.id.btnConnect) {
            // Pairing proceeds asynchronously, and the toast appears whatever createBond returns.
            bluetoothDevicesList.get(position).createBond();
            Toast.makeText(this, "Pairing...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only classic mode registers the receiver, and the flag stays true only while no FINISHED
     * broadcast has removed it since the last registration.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registered) {
            unregisterReceiver(receiver);
        }
    }

    //region ads
    @Override
    protected void onResume() {
        // Runs on every resume, so the ad area is rebuilt each time the screen returns to the
        // foreground; any exception, including one from super.onResume, is swallowed.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Decision chain: ads removed or offline hides the ad views; a user outside the EEA loads ads;
     * an EEA user loads ads only once consent is recorded, otherwise the consent flow runs and
     * nothing loads this time.
     */
    private void AdMobConsent() {
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            HideViews();
        } else {
            if (!EUGeneralClass.isOnline(ScanBluetoothActivity.this)) {
                HideViews();
            } else {
                if (!FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    //when user is not in the EEA
                    AdsProcess();
                } else {
                    //when user is in the EEA
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(ScanBluetoothActivity.this);
                    }
                }
            }
        }
    }

    private void AdsProcess() {
        // Ads load only when GOOGLE_PLAY_STORE_USER_ONLY is set; otherwise the ad views are
        // hidden.
        if (!FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            HideViews();
        } else {
            shimmer_view_container = findViewById(R.id.shimmer_view_container);
            rl_ad_loading = findViewById(R.id.rl_ad_loading);
            // The shimmer and loading placeholders are shown before loading; in this class only
            // HideViews sets them back to GONE.
            if (shimmer_view_container.getVisibility() == View.GONE) {
                shimmer_view_container.setVisibility(View.VISIBLE);
            }
            if (rl_ad_loading.getVisibility() == View.GONE) {
                rl_ad_loading.setVisibility(View.VISIBLE);
            }
            LoadAd();
        }
    }

    private void LoadAd() {
        try {
            LoadAdMobBannerAd();
            // The interstitial is preloaded only when the mode is not "scanBluetooth". In BLE mode
            // both interstitial fields stay null, so a back press there always finishes directly
            // through BackScreen.
            if (data.equals("scanBluetooth")) {
            } else {
                LoadAdMobInterstitialAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //******************************************** AdMob Banner
    private void LoadAdMobBannerAd() {
        // The extras bundle is attached to a request only when SHOW_NON_PERSONALIZE_ADS is set.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        // A "decide" value of "0", compared case-insensitively and defaulting to "0" when missing,
        // selects Ad Manager with unit id ADX_banner; any other value selects AdMob with
        // ADMOB_banner.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_banner_request = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                admanager_banner_request = new AdManagerAdRequest.Builder().build();
            }
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // Clears the banner added on an earlier resume, so repeated onResume calls leave
            // exactly one banner in the container.
            rel_ad_layout.removeAllViews();
            AdManagerAdView adManagerAdView = new AdManagerAdView(ScanBluetoothActivity.this);
            adManagerAdView.setAdSize(getAdSize());
            adManagerAdView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            // Loading is asynchronous, so starting it before the view is attached only changes
            // when the ad appears.
            adManagerAdView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adManagerAdView, adParams);
        } else {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                banner_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                banner_adRequest = new AdRequest.Builder().build();
            }
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            rel_ad_layout.removeAllViews();
            AdView adView = new AdView(ScanBluetoothActivity.this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            adView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, adParams);
        }
    }

    /**
     * Converts the screen width to density-independent pixels for an anchored adaptive banner.
     * Example: 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392; the SDK
     * then picks the height for the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Looks up all three ad views itself, so it works even before AdsProcess has assigned the
     * fields.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        rel_ad_layout.setVisibility(View.GONE);
        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        shimmer_view_container.setVisibility(View.GONE);
        rl_ad_loading = findViewById(R.id.rl_ad_loading);
        rl_ad_loading.setVisibility(View.GONE);
    }

    //****************************************** AdMob Interstitial
    private void LoadAdMobInterstitialAd() {
        // Uses the same "decide" split as the banner, with unit ids ADX_interstitial and
        // ADMOB_interstitial. The loaded ad lands in its field asynchronously, so a back press
        // before that finds null and just finishes.
        try {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            boolean SHOW_NON_PERSONALIZE_ADS = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);
            // Only one of the two interstitial fields is ever filled, and it matches the network
            // that ShowAdMobInterstitialAd later checks.
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                if (SHOW_NON_PERSONALIZE_ADS) {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                }
                AdManagerInterstitialAd.load(ScanBluetoothActivity.this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAddError) {
                                // A failed load leaves the field null, and the show path then
                                // falls back to BackScreen.
                                admanager_interstitial = null;
                            }
                        });
            } else {
                if (SHOW_NON_PERSONALIZE_ADS) {
                    admob_interstitial_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    admob_interstitial_adRequest = new AdRequest.Builder().build();
                }
                InterstitialAd.load(ScanBluetoothActivity.this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                admob_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                admob_interstitial = null;
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an ad only when one is loaded for the selected network and the process is at least
     * STARTED; every other case finishes the screen without an ad.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // ProcessLifecycleOwner reports the whole app's state, so this checks that some
                // activity of the app is still visible.
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    //app in background
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        } else {
            if (admob_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    //app in background
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        }
    }

    /**
     * Reached only from ShowAdMobInterstitialAd after its non-null check. The callback clears the
     * field once the ad shows, so the same ad object is never shown twice.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // The dismiss and failure callbacks only log, since the activity has already been
                // finished by then.
                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            // BackScreen sets the open-ad flag true and finishes; the show call and the assignment
            // after it then leave the flag false.
            BackScreen();
            admanager_interstitial.show(ScanBluetoothActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            if (admob_interstitial != null) {
                admob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            BackScreen();
            admob_interstitial.show(ScanBluetoothActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    /**
     * The back arrow in the layout also routes here, so it and the system back key take the same
     * path: without GOOGLE_PLAY_STORE_USER_ONLY, or with REMOVE_ADS set, the screen finishes at
     * once; otherwise the interstitial is tried first.
     */
    @Override
    public void onBackPressed() {
        if (!FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            BackScreen();
        } else {
            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                ShowAdMobInterstitialAd();
            } else {
                BackScreen();
            }
        }
    }

    /**
     * Every exit path of this screen ends here; it sets the shared open-ad flag true before
     * finishing.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }
    //endregion
}
