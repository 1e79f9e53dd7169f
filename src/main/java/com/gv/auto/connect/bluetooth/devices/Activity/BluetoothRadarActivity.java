/*
 * Scans for nearby Bluetooth devices, estimates each one's distance from its signal strength,
 * lists the results in a dialog, and loads a native ad. The Check Radar button starts discovery.
 * The receiver registered in onCreate then handles the started, found and finished broadcasts:
 * started clears the shared list and shows progress, found adds or replaces an entry by address,
 * and finished sets the stop flag so the list dialog opens. View List reopens that dialog from
 * whatever the list holds. On every resume, a chain of stored flags decides whether to hide the ad
 * area or load an ad.
 */
package com.gv.auto.connect.bluetooth.devices.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.gv.auto.connect.bluetooth.devices.Adapter.BluetoothRadarAdapter;
import com.gv.auto.connect.bluetooth.devices.Model.ScanStrengthModel;
import com.gv.auto.connect.bluetooth.devices.R;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralClass;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.Utils.MyPref;

import java.util.ArrayList;

public class BluetoothRadarActivity extends AppCompatActivity {

    ImageView ivBack;
    MaterialButton btnCheckRadar, btnViewList;
    BluetoothAdapter bluetoothAdapter;
    Dialog dialog;
    ProgressDialog progressDialog;
    /**
     * Shared by the receiver, which fills it, and the View List button, which shows it; the same
     * list object is handed to each new adapter.
     */
    ArrayList<ScanStrengthModel> scanStrengthModelList;
    /**
     * Becomes true on the finished broadcast and false only on the next started broadcast, so
     * while it is true any broadcast the receiver handles also opens the list dialog.
     */
    boolean stop = false;
    /**
     * Kept so onPause and onDestroy can release the ad that is currently shown.
     */
    NativeAd ad_mob_native_ad;
    RelativeLayout rel_native_ad;
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;
    ShimmerFrameLayout shimmer_view_container;
    RelativeLayout rl_ad_loading;

    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_radar);

        myPref = new MyPref(BluetoothRadarActivity.this);

        // Sets the same shared helper flag that onBackPressed sets before finishing.
        EUGeneralHelper.is_show_open_ad = true;

        ivBack = findViewById(R.id.ivBack);
        btnCheckRadar = findViewById(R.id.btnCheckRadar);
        btnViewList = findViewById(R.id.btnViewList);
        scanStrengthModelList = new ArrayList<>();
        // The default adapter is used directly by the buttons, the receiver and onDestroy with no
        // null check.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        progressDialog = new ProgressDialog(BluetoothRadarActivity.this);
        dialog = new Dialog(BluetoothRadarActivity.this);

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this screen.
        registerReceiver(receiver, filter);

        btnCheckRadar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only requests a scan; the progress dialog and list reset happen when the started
                // broadcast arrives in the receiver.
                bluetoothAdapter.startDiscovery();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        btnViewList.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View view) {
                // The dialog content and a new adapter are rebuilt on each click, so the dialog
                // always reflects the current list.
                dialog.setContentView(R.layout.dialog_radar);
                RecyclerView rvName = dialog.findViewById(R.id.rvName);
                Button btnOk = dialog.findViewById(R.id.btnOk);
                rvName.setLayoutManager(new LinearLayoutManager(BluetoothRadarActivity.this));
                rvName.setAdapter(new BluetoothRadarAdapter(BluetoothRadarActivity.this, scanStrengthModelList));
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // An empty list gives a toast instead of an empty dialog, for example before any
                // scan or when a scan found nothing.
                if (scanStrengthModelList.isEmpty()) {
                    Toast.makeText(BluetoothRadarActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.show();
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Message and non-cancelable state are set on every broadcast, so the user cannot
            // dismiss the progress dialog while the scan runs.
            progressDialog.setMessage("Searching...");
            progressDialog.setCancelable(false);

            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                progressDialog.show();
                stop = false;
                // Each scan starts from an empty list, so the dialog shows this scan's devices.
                scanStrengthModelList.clear();

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                progressDialog.dismiss();
                bluetoothAdapter.cancelDiscovery();
                stop = true;
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Short.MIN_VALUE is the fallback when the broadcast carries no signal strength;
                // it still goes through getDistances.
                short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                ScanStrengthModel scanStrengthModel = new ScanStrengthModel();
                scanStrengthModel.setName(device.getName());
                scanStrengthModel.setAddress(device.getAddress());
                scanStrengthModel.setRssi(rssi + "");
                Log.e("ScanStrengthModel", device.getName() + "");
                // Signal strength and distance are stored as strings built by concatenation, so
                // the model holds only text.
                scanStrengthModel.setDistance(getDistances(rssi) + "");
                // A device reported again during the scan replaces its earlier reading.
                boolean listed = false;
                // The loop has no break, so every entry with the same address is replaced. Because
                // entries are only appended when no match exists, there is at most one.
                for (int i = 0; i < scanStrengthModelList.size(); i++) {
                    if (scanStrengthModelList.get(i).getAddress().equals(scanStrengthModel.getAddress())) {
                        scanStrengthModelList.set(i, scanStrengthModel);
                        listed = true;
                    }
                }
                if (!listed) {
                    scanStrengthModelList.add(scanStrengthModel);
                }
            }
            // The list dialog is built the same way as in the View List handler, but here it is
            // shown without the empty-list check.
            if (stop) {
                dialog.setContentView(R.layout.dialog_radar);
                RecyclerView rvName = dialog.findViewById(R.id.rvName);
                Button btnOk = dialog.findViewById(R.id.btnOk);
                rvName.setLayoutManager(new LinearLayoutManager(BluetoothRadarActivity.this));
                rvName.setAdapter(new BluetoothRadarAdapter(BluetoothRadarActivity.this, scanStrengthModelList));
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    };

    // Rough distance estimate from RSSI, using -69 dBm as the reference signal power
    public double getDistances(int rssi) {
        if (rssi == 0) {
            return 31;
        }
        int power = -69;
        // The divisor is 20.0, so the division is done in floating point rather than as integer
        // division.
        return Math.pow(10d, (power - rssi) / 20.0);
    }

    @Override
    public void onBackPressed() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }

    @Override
    protected void onResume() {
        // super.onResume and the ad setup share one try block, and any exception is swallowed
        // without logging.
        try {
            super.onResume();
            // Any progress dialog left showing is dismissed whenever the screen resumes.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Checks in order: the remove-ads flag, then connectivity, then the EEA flag, then whether
     * consent is already set. Any of the first two hides the ad area. Non-EEA users or users who
     * have consented get ads. EEA users without consent are sent to the consent process instead.
     */
    private void AdMobConsent() {
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            HideViews();
        } else {
            if (!EUGeneralClass.isOnline(BluetoothRadarActivity.this)) {
                HideViews();
            } else {
                if (!FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    AdsProcess();
                } else {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(BluetoothRadarActivity.this);
                    }
                }
            }
        }
    }

    /**
     * Ads load only for users with the store-user flag; they get the shimmer and loading
     * placeholders made visible first. Everyone else has the whole ad area hidden.
     */
    private void AdsProcess() {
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
            LoadAdMobNativeAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the ad container and both loading placeholders, so no empty space is reserved for an
     * ad.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        shimmer_view_container.setVisibility(View.GONE);
        rl_ad_loading = findViewById(R.id.rl_ad_loading);
        rl_ad_loading.setVisibility(View.GONE);
    }

    /**
     * A "decide" value of "0" (also the default) uses the ADX_native unit with an Ad Manager
     * request. Any other value uses the ADMOB_native unit with a plain AdMob request. The same
     * comparison is repeated below to choose the request type, so the unit and request stay
     * paired.
     */
    private void LoadAdMobNativeAd() {
        final AdLoader.Builder builder;

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(BluetoothRadarActivity.this, myPref.getPref("ADX_native", ""));
        } else {
            builder = new AdLoader.Builder(BluetoothRadarActivity.this, myPref.getPref("ADMOB_native", ""));
        }

        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);

        rel_native_ad = findViewById(R.id.ad_layout);
        // The container is hidden and cleared before loading, so an earlier ad view never stays on
        // screen beside a new one.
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
                // The container becomes visible only once an ad has loaded; on failure it stays
                // hidden from the reset above.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                PopulateAdMobNativeAdView(nativeAd, adView);
                frameLayout.addView(adView);
            }
        });

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load is only logged, and no retry is made here.
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();
        Bundle extras = new Bundle();
        // With the non-personalized flag set, "npa" = "1" is attached as network extras to
        // whichever request type is built below.
        extras.putString("npa", "1");

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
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

    /**
     * Binds a loaded ad into the inflated template and keeps a reference to it in the field. The
     * icon and headline views are disabled, so they are not clickable, and only the call-to-action
     * button is left enabled. A missing icon is hidden rather than left blank. setNativeAd is
     * called last, after every asset view has been registered and filled.
     */
    @SuppressLint("MissingPermission")
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        ad_mob_native_ad = nativeAd;
        View ad_app_icon = adView.findViewById(R.id.ad_app_icon);
        ad_app_icon.setEnabled(false);
        View ad_headline = adView.findViewById(R.id.ad_headline);
        ad_headline.setEnabled(false);
        View ad_call_to_action = adView.findViewById(R.id.ad_call_to_action);
        adView.setIconView(ad_app_icon);
        adView.setHeadlineView(ad_headline);
        adView.setCallToActionView(ad_call_to_action);
        MediaView mediaView = adView.findViewById(R.id.ad_media);

        adView.setMediaView(mediaView);
        ((TextView) ad_headline).setText(nativeAd.getHeadline());
        ((Button) ad_call_to_action).setText(nativeAd.getCallToAction());

        if (nativeAd.getIcon() == null) {
            ad_app_icon.setVisibility(View.GONE);
        } else {
            ((ImageView) ad_app_icon).setImageDrawable(nativeAd.getIcon().getDrawable());
            ad_app_icon.setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Unregisters the receiver that onCreate registered. A showing progress dialog means a scan is
     * in progress, so discovery is also cancelled, and the held ad is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // The dialog shows only while a discovery runs; that discovery ends with the screen.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
            bluetoothAdapter.cancelDiscovery();
        }
        if (ad_mob_native_ad != null) {
            Log.e("Destroy :", "Native Ad destroyed...");
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ad_mob_native_ad != null) {
            Log.e("Pause :", "Native Ad paused...");
            ad_mob_native_ad.destroy();
        }
    }
}
