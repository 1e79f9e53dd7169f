/*
 * Scans for nearby Bluetooth devices, lists each one once with its signal strength, and lets the
 * user request bonding from a row. A broadcast receiver registered in onCreate drives the scan. A
 * discovery start shows a progress dialog. Each found device is appended to two parallel lists.
 * When discovery finishes, the signal-strength list goes to the adapter and the button label is
 * reset. Row taps come back through onClick with a position that indexes the device list. On every
 * resume a chain of stored flags decides whether an adaptive banner is loaded or the ad area is
 * hidden.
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
import com.google.android.material.button.MaterialButton;
import com.gv.auto.connect.bluetooth.devices.Adapter.AutoConnectAdapter;
import com.gv.auto.connect.bluetooth.devices.Interface.OnClickListener;
import com.gv.auto.connect.bluetooth.devices.Model.ScanStrengthModel;
import com.gv.auto.connect.bluetooth.devices.R;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralClass;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.Utils.MyPref;

import java.util.ArrayList;

public class BluetoothAutoConnectActivity extends AppCompatActivity implements OnClickListener
{
    /**
     * Every device found while this activity lives; used both to skip repeats in ACTION_FOUND and
     * to look up the tapped device by row position.
     */
    ArrayList<BluetoothDevice> bluetoothDeviceList;
    /**
     * Row data handed to autoConnectAdapter, in the same order as bluetoothDeviceList; neither
     * list is ever cleared here, so a later scan keeps earlier entries and adds only new devices.
     */
    ArrayList<ScanStrengthModel> scanStrengthModelList;
    BluetoothAdapter bluetoothAdapter;
    ImageView ivBack;
    MaterialButton btnStartScan;
    ProgressDialog progressDialog;
    RecyclerView rvScanDevice;
    AutoConnectAdapter autoConnectAdapter;
    RelativeLayout rl_ad_loading, rel_ad_layout;
    /**
     * Handles discovery start, discovery finish and device-found broadcasts; it is registered in
     * onCreate and unregistered in onDestroy, so it only runs while the activity exists.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver()
    {
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            // Set on every broadcast before the branch; because the dialog cannot be cancelled by
            // the user, only ACTION_DISCOVERY_FINISHED or onDestroy closes it.
            progressDialog.setMessage("Searching...");
            progressDialog.setCancelable(false);
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action))
            {
                progressDialog.show();
            }
            else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action))
            {
                progressDialog.dismiss();

                btnStartScan.setText("Start Scan");

                // Rows reach the adapter only once discovery ends, so nothing is listed while the
                // scan is still running.
                autoConnectAdapter.addData(scanStrengthModelList);

                bluetoothAdapter.cancelDiscovery();

            }
            else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A device already listed is not added again.
                if (bluetoothDeviceList.contains(bluetoothDevice))
                {
                    return;
                }
                // Short.MIN_VALUE (-32768) is the fallback when the broadcast carries no RSSI; the
                // value is stored as its decimal text, e.g. -67 becomes "-67".
                short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                ScanStrengthModel scanStrengthModel = new ScanStrengthModel();
                // getName can return null for a device that reports no name, so the model may hold
                // a null name.
                scanStrengthModel.setName(bluetoothDevice.getName());
                scanStrengthModel.setAddress(bluetoothDevice.getAddress());
                scanStrengthModel.setRssi((rssi) + "");

                // Both lists are appended together for every newly found device, so a row
                // position maps to the same entry in each. onClick looks up the device by that
                // position, so the two lists must stay in step.
                bluetoothDeviceList.add(bluetoothDevice);
                scanStrengthModelList.add(scanStrengthModel);


            }
        }
    };

    MyPref myPref;
    /**
     * Built only when the "decide" preference is not "0", for the AdMob banner view.
     */
    AdRequest banner_adRequest;
    /**
     * Built only when "decide" is "0" or unset, for the Ad Manager banner view.
     */
    AdManagerAdRequest admanager_banner_request; 
    ShimmerFrameLayout shimmer_view_container;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_auto_connect);
        myPref = new MyPref(this);
        // Static flag shared through EUGeneralHelper; set again in onBackPressed.
        EUGeneralHelper.is_show_open_ad= true;
        ivBack = findViewById(R.id.ivBack);
        rvScanDevice = findViewById(R.id.rvScanDevice);
        btnStartScan = findViewById(R.id.btnStartScan);
        scanStrengthModelList = new ArrayList<>();
        bluetoothDeviceList = new ArrayList<>();
        // Used throughout without a null check, so the screen needs a device that has Bluetooth
        // hardware.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvScanDevice.setLayoutManager(linearLayoutManager);
        progressDialog = new ProgressDialog(this);
        // Covers exactly the three actions the receiver branches on.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Broadcasts to a receiver registered this way arrive on the main thread, so none can be
        // handled before onCreate finishes and autoConnectAdapter is assigned.
        registerReceiver(receiver, filter);
        btnStartScan.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // With Bluetooth on, a tap starts discovery. With it off, the system enable dialog
                // opens with request code 1 and no scan starts. That result is not handled in this
                // class, so scanning takes another tap once Bluetooth is on.
                if (bluetoothAdapter.isEnabled())
                {
                    btnStartScan.setText("Stop Scan");
                    bluetoothAdapter.startDiscovery();
                }
                else
                {
                    Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBTIntent, 1);
                }
            }
        });


        // The activity passes itself as the OnClickListener, so each row's connect button calls
        // back into onClick(View, int) with its position.
        autoConnectAdapter = new AutoConnectAdapter(this, scanStrengthModelList, this);
        rvScanDevice.setAdapter(autoConnectAdapter);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    @Override
    public void onBackPressed()
    {
        // Does not call super; finishing directly ends the screen after setting the shared flag.
        EUGeneralHelper.is_show_open_ad= true;
        finish();
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; leaving it out would leak the receiver after
        // the activity is gone.
        unregisterReceiver(receiver);
        // The dialog shows only while a discovery runs; that discovery ends with the screen.
        if (progressDialog.isShowing())
        {
            progressDialog.dismiss();
            bluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * Called with the tapped row's connect button and position. Requests bonding, then sets that
     * button's label from the bond state read straight afterwards.
     */
    @Override
    public void onClick(View view, int pos)
    {
        Button btnConnect = (Button) view;
        // pos is always within bluetoothDeviceList because the two lists grow together and the
        // adapter shows only scanStrengthModelList rows.
        BluetoothDevice bluetoothDevice = bluetoothDeviceList.get(pos);
        // createBond is asynchronous and returns at once, so the state read next is taken before
        // pairing can finish. A device that was not yet bonded usually reads BOND_BONDING and the
        // button shows "Connect". An already bonded device reads BOND_BONDED and shows
        // "Disconnect".
        bluetoothDevice.createBond();
        int state = bluetoothDeviceList.get(pos).getBondState();
        if (state == BluetoothDevice.BOND_BONDED)
        {
            btnConnect.setText("Disconnect");
        }
        else
        {

            btnConnect.setText("Connect");
        }
    }
    @Override
    protected void onResume()
    {
        // Any exception from the ad setup below is caught and dropped, so a failing ad path never
        // crashes the resume.
        try
        {
            super.onResume();
            AdMobConsent();
        }
        catch (Exception e)
        {
            e.toString();
        }
    }

    /**
     * Walks the flags in order. REMOVE_ADS set hides the ad views. Being offline also hides them.
     * A non-EEA user goes straight to AdsProcess, and so does an EEA user with ADS_CONSENT_SET. An
     * EEA user without it goes to the consent flow, and the ad views are left as they are.
     */
    private void AdMobConsent()
    {
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false))
        {
            HideViews();
        }
        else
        {
            if (!EUGeneralClass.isOnline(this))
            {
                HideViews();
            }
            else
            {
                if (!FastSave.getInstance().getBoolean("EEA_USER", false))
                {
                    AdsProcess();
                }
                else
                {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false))
                    {
                        AdsProcess();
                    }
                    else
                    {
                        EUGeneralClass.DoConsentProcess(this);
                    }
                }
            }
        }
    }

    /**
     * Ads load only when GOOGLE_PLAY_STORE_USER_ONLY is true; the shimmer and loading placeholders
     * are made visible first so they show while the banner loads.
     */
    private void AdsProcess()
    {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false))
        {
            shimmer_view_container = findViewById(R.id.shimmer_view_container);
            rl_ad_loading = findViewById(R.id.rl_ad_loading);

            if(shimmer_view_container.getVisibility() == View.GONE)
            {
                shimmer_view_container.setVisibility(View.VISIBLE);
            }

            if(rl_ad_loading.getVisibility() == View.GONE)
            {
                rl_ad_loading.setVisibility(View.VISIBLE);
            }
            LoadAd();
        }
        else
        {
            HideViews();
        }
    }

    /**
     * A failure while building or requesting the banner is printed and otherwise ignored, leaving
     * the placeholders as AdsProcess set them.
     */
    private void LoadAd()
    {
        try
        {
            LoadAdMobBannerAd();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    /**
     * "decide" equal to "0" (also the default when unset) selects an Ad Manager view with the
     * ADX_banner unit. Any other value selects an AdMob view with the ADMOB_banner unit. Each
     * branch builds a request type matching its view.
     */
    private void LoadAdMobBannerAd()
    {
        Bundle extras = new Bundle();
        // The extras go into a request only when SHOW_NON_PERSONALIZE_ADS is set; npa=1 is the
        // AdMob adapter's flag for non-personalized ads.
        extras.putString("npa", "1");

        if(myPref.getPref("decide","0").equalsIgnoreCase("0"))
        {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false))
            {
                admanager_banner_request = new AdManagerAdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            }
            else
            {
                admanager_banner_request = new AdManagerAdRequest.Builder().build();
            }

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // onResume runs this on every return to the screen, so clearing first keeps banners
            // from stacking.
            rel_ad_layout.removeAllViews();

            AdManagerAdView adView = new AdManagerAdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADX_banner",""));
            adView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, adParams);
        }
        else
        {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false))
            {
                banner_adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            }
            else
            {
                banner_adRequest = new AdRequest.Builder().build();
            }

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // Same clearing as the other branch, for the same reason.
            rel_ad_layout.removeAllViews();

            AdView adView = new AdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner",""));
            adView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, adParams);
        }
    }
    /**
     * Converts the screen width from pixels to dp for the adaptive banner, e.g. 1080 px at density
     * 2.75 gives 392.7, truncated to 392.
     */
    private AdSize getAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        float adWidthPixels = metrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Views are looked up again here because these fields are still null if no ad was ever
     * requested.
     */
    private void HideViews()
    {
        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        rel_ad_layout.setVisibility(View.GONE);

        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        shimmer_view_container.setVisibility(View.GONE);

        rl_ad_loading = findViewById(R.id.rl_ad_loading);
        rl_ad_loading.setVisibility(View.GONE);
    }
}
