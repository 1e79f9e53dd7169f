/*
 * Shows a list of Bluetooth devices in one of three modes chosen by the "data" intent extra, and
 * runs banner and interstitial ads around the user's actions. The "paired" mode lists bonded
 * devices by name and address. The "mediaPaired" mode adds type, alias, class and UUIDs and takes
 * row clicks. The "scan" mode shows a list handed in by the caller. Each resume runs the consent
 * and online checks and loads a banner and an interstitial from Ad Manager or AdMob, depending on
 * the "decide" preference. Back presses and row clicks set action_name and may show the
 * interstitial, and BackScreen then acts on action_name by finishing or opening
 * DeviceDetailActivity.
 */
package com.gv.auto.connect.bluetooth.devices.Activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.gv.auto.connect.bluetooth.devices.Adapter.DeviceListAdapter;
import com.gv.auto.connect.bluetooth.devices.Adapter.MediaPairedDeviceAdapter;
import com.gv.auto.connect.bluetooth.devices.Interface.OnCheckedChangeListener;
import com.gv.auto.connect.bluetooth.devices.Interface.OnClickListener;
import com.gv.auto.connect.bluetooth.devices.Model.DeviceListModel;
import com.gv.auto.connect.bluetooth.devices.Model.MediaPairedDeviceModel;
import com.gv.auto.connect.bluetooth.devices.R;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralClass;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.Utils.MyPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

public class PairedDeviceActivity extends AppCompatActivity implements OnClickListener, OnCheckedChangeListener {

    ImageView ivBack;
    RecyclerView rvDeviceList;
    /**
     * deviceList is filled only in "paired" mode, and bluetoothDeviceList only in "scan" mode;
     * each backs a DeviceListAdapter.
     */
    ArrayList<DeviceListModel> deviceList, bluetoothDeviceList;
    /**
     * Filled only in "mediaPaired" mode; BackScreen reads the entry at pos from this list when a
     * click is pending.
     */
    ArrayList<MediaPairedDeviceModel> mediaDeviceList;
    TextView tvHeading, tvEmpty;
    /**
     * action_name holds the pending user action and starts as BACK. BackScreen compares it
     * case-insensitively with BACK and CLICK, so it must be set before any path that can reach
     * BackScreen, including the deferred one through DisplayInterstitialAd.
     */
    String data, action_name = "BACK", BACK = "BACK", CLICK = "CLICK";
    //Pref
    MyPref myPref;
    /**
     * Index of the row last clicked, set by onClick and read by BackScreen to pick the entry in
     * mediaDeviceList.
     */
    int pos;

    //AdMob Ads
    AdRequest banner_adRequest;
    RelativeLayout rel_ad_layout;
    ShimmerFrameLayout shimmer_view_container;
    RelativeLayout rl_ad_loading;
    InterstitialAd admob_interstitial;
    AdRequest admob_interstitial_adRequest;

    //Ad Manager Ads
    AdManagerAdRequest admanager_interstitial_adRequest, admanager_banner_request;
    AdManagerInterstitialAd admanager_interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paired_device);

        myPref = new MyPref(this);
        // The shared flag is set true here and by BackScreen on finish, and set false right after
        // an interstitial is shown.
        EUGeneralHelper.is_show_open_ad = true;

        ivBack = findViewById(R.id.ivBack);
        rvDeviceList = findViewById(R.id.rvDeviceList);
        tvHeading = findViewById(R.id.tvHeading);
        tvEmpty = findViewById(R.id.tvEmpty);

        // If the extra is null or matches no case, no branch runs: the heading and empty text stay
        // as the layout sets them and the list gets no adapter.
        data = getIntent().getStringExtra("data");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvDeviceList.setLayoutManager(layoutManager);

        if (data != null) {
            switch (data) {
                case "paired":
                    tvHeading.setText("Paired Device");

                    deviceList = new ArrayList<>();
                    @SuppressWarnings("deprecation") Set<BluetoothDevice> pairedDevice = BluetoothAdapter.getDefaultAdapter().getBondedDevices();

                    // Each bonded device becomes one row holding only its name and address; the
                    // set's iteration order decides the row order.
                    for (BluetoothDevice device : pairedDevice) {
                        DeviceListModel dataModel = new DeviceListModel();
                        dataModel.setDeviceName(device.getName());
                        dataModel.setDeviceAddress(device.getAddress());
                        deviceList.add(dataModel);
                    }

                    // The adapter is attached even when the list is empty, so the empty message
                    // appears above a list with no rows.
                    if (deviceList.isEmpty()) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                    }

                    DeviceListAdapter adapter = new DeviceListAdapter(this, deviceList);
                    rvDeviceList.setAdapter(adapter);
                    break;

                case "mediaPaired":
                    tvHeading.setText("Paired Device");
                    mediaDeviceList = new ArrayList<>();

                    @SuppressLint("MissingPermission") Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();

                    // One detail row per bonded device. These are the rows that onClick and
                    // BackScreen index by position.
                    for (BluetoothDevice device : bondedDevices) {
                        MediaPairedDeviceModel dataModel = new MediaPairedDeviceModel();
                        dataModel.setDeviceName(device.getName());
                        // The integer type and device class are stored as decimal strings so the
                        // model and the detail intent carry text only.
                        dataModel.setDeviceType(String.valueOf(device.getType()));
                        dataModel.setAddress(device.getAddress());
                        dataModel.setAlias(device.getAlias());
                        dataModel.setDeviceClass(String.valueOf(device.getBluetoothClass().getDeviceClass()));
                        // Arrays.toString gives a bracketed, comma-separated list of the UUIDs, or
                        // the text "null" when the array is null.
                        dataModel.setUuids(Arrays.toString(device.getUuids()));
                        mediaDeviceList.add(dataModel);
                    }

                    if (mediaDeviceList.isEmpty()) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                    }

                    // This activity is passed twice, as the click listener and as the
                    // checked-change listener, so row taps arrive at onClick(View, int) and
                    // toggles at onCheckedChange.
                    MediaPairedDeviceAdapter mediaPairedDeviceAdapter = new MediaPairedDeviceAdapter(this, mediaDeviceList, this, this);
                    rvDeviceList.setAdapter(mediaPairedDeviceAdapter);
                    break;

                case "scan":
                    tvHeading.setText("Scan Device");

                    // The scan results come from the caller's "list" serializable extra through an
                    // unchecked cast to a list of DeviceListModel.
                    bluetoothDeviceList = (ArrayList<DeviceListModel>) getIntent().getSerializableExtra("list");

                    if (bluetoothDeviceList.isEmpty()) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                    }

                    DeviceListAdapter scanDeviceListAdapter = new DeviceListAdapter(this, bluetoothDeviceList);
                    rvDeviceList.setAdapter(scanDeviceListAdapter);
                    break;
            }
        }

        // The back icon goes through onBackPressed, so it follows the same ad-then-finish path as
        // the system back key.
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v, int position) {
        pos = position;
        action_name = CLICK;
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            ShowAdMobInterstitialAd();
        } else {
            BackScreen();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public void onCheckedChange(int position, boolean isChecked) {

    }

    /**
     * Checks run in this order. REMOVE_ADS hides the ad views, and so does being offline. A
     * non-EEA user goes to AdsProcess, as does an EEA user whose consent is already set. An EEA
     * user without consent goes to DoConsentProcess, and this method leaves the ad views
     * unchanged.
     */
    private void AdMobConsent() {
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            HideViews();
        } else {
            if (!EUGeneralClass.isOnline(this)) {
                HideViews();
            } else {
                if (!FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    AdsProcess();
                } else {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(this);
                    }
                }
            }
        }
    }

    /**
     * Loads ads only for GOOGLE_PLAY_STORE_USER_ONLY users and hides the ad views otherwise.
     * Placeholders are made visible only when GONE, so one left INVISIBLE stays invisible.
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
        // Banner and interstitial share one try, so an exception thrown while building the banner
        // skips the interstitial load for this resume.
        try {
            LoadAdMobBannerAd();
            LoadAdMobInterstitialAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void LoadAdMobBannerAd() {
        // The "npa" extra set to "1" and passed through AdMobAdapter asks for non-personalized
        // ads; it is attached only when SHOW_NON_PERSONALIZE_ADS is true.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        // A "decide" value of "0", or no stored value since "0" is the default, selects Ad Manager
        // with the ADX_banner unit; any other value selects AdMob with ADMOB_banner.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) { // Ad Manager Ads

            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_banner_request = new AdManagerAdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                admanager_banner_request = new AdManagerAdRequest.Builder().build();
            }

            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // Clears the banner added on an earlier resume, so repeated resumes replace the banner
            // instead of stacking new ones.
            rel_ad_layout.removeAllViews();

            AdManagerAdView mAdView = new AdManagerAdView(this);
            mAdView.setAdSize(getAdSize());
            // The unit id comes from preferences with an empty default, so the load uses whatever
            // was stored there.
            mAdView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            mAdView.loadAd(admanager_banner_request);

            // The banner spans the container's full width and wraps its height to the adaptive
            // size.
            RelativeLayout.LayoutParams layoutMediumParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(mAdView, layoutMediumParams);
        } else { // AdMob Ads
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                banner_adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                banner_adRequest = new AdRequest.Builder().build();
            }
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            rel_ad_layout.removeAllViews();

            AdView mAdView = new AdView(this);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            mAdView.loadAd(banner_adRequest);

            RelativeLayout.LayoutParams layoutMediumParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(mAdView, layoutMediumParams);
        }
    }

    /**
     * Converts the screen width from pixels to dp by dividing by density and truncating. For
     * example, 1080 px at density 2.75 gives 392.7, which becomes 392 dp. It returns the anchored
     * adaptive banner size for that width in the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(PairedDeviceActivity.this, adWidth);
    }

    /**
     * Hides the banner container and both loading placeholders. Any banner view already inside
     * stays attached but is not visible.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        rel_ad_layout.setVisibility(View.GONE);

        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        shimmer_view_container.setVisibility(View.GONE);

        rl_ad_loading = findViewById(R.id.rl_ad_loading);
        rl_ad_loading.setVisibility(View.GONE);
    }

    /**
     * Loading is asynchronous. The callback stores the loaded ad in its field or nulls the field
     * on failure, and until it arrives the field keeps whatever it held before. A click made
     * before any load finishes therefore goes straight to BackScreen.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            boolean nonPersonalizedAds = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);

            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) { // Ad Manager Ads
                if (nonPersonalizedAds) {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                }

                // The Ad Manager interstitial unit comes from the ADX_interstitial preference,
                // with an empty default.
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                admanager_interstitial = null;
                            }
                        });
            } else { // AdMob Ads
                if (nonPersonalizedAds) {
                    admob_interstitial_adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else {
                    admob_interstitial_adRequest = new AdRequest.Builder().build();
                }

                // The AdMob interstitial unit comes from the ADMOB_interstitial preference, with
                // an empty default.
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                admob_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                admob_interstitial = null;
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the interstitial only when one is loaded for the network that "decide" selects and the
     * app process is at least STARTED. In every other case it calls BackScreen at once, so the
     * pending back or click still completes.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) { // Ad Manager Ads
            if (admanager_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else BackScreen();
            } else BackScreen();
        } else { // AdMob Ads
            if (admob_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else BackScreen();
            } else {
                BackScreen();
            }
        }
    }

    /**
     * The ad's own callback nulls the field once the ad is shown, so the same ad is not shown a
     * second time. Next the pending action runs through BackScreen, then the ad is shown, then the
     * open-ad flag is cleared.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) { // Ad Manager Ads
            if (admanager_interstitial != null) {
                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            // BackScreen runs before show, so finish or the detail screen's start is requested
            // first and the ad is then shown from this activity.
            BackScreen();
            admanager_interstitial.show(PairedDeviceActivity.this);
            // On the BACK path BackScreen has just set this flag to true, and this line leaves it
            // false.
            EUGeneralHelper.is_show_open_ad = false;
        } else { // AdMob Ads
            if (admob_interstitial != null) {
                admob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            BackScreen();
            admob_interstitial.show(PairedDeviceActivity.this);
            // As on the Ad Manager branch, this overrides the true that BackScreen set on a BACK
            // action.
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    @Override
    public void onBackPressed() {
        action_name = BACK;

        // The interstitial is tried only for GOOGLE_PLAY_STORE_USER_ONLY users who have not set
        // REMOVE_ADS; all others finish at once.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                ShowAdMobInterstitialAd();
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }
    }

    /**
     * A BACK action resets the open-ad flag and finishes. A CLICK action opens the detail screen
     * and keeps this activity on the stack. Any other value of action_name does nothing.
     */
    private void BackScreen() {
        if (action_name.equalsIgnoreCase(BACK)) {
            EUGeneralHelper.is_show_open_ad = true;
            finish();
        } else if (action_name.equalsIgnoreCase(CLICK)) {

            Intent intent = new Intent(PairedDeviceActivity.this, DeviceDetailActivity.class);
            // Only the "mediaPaired" mode fills mediaDeviceList, and pos comes from onClick.
            // Concatenating with "" turns a null field into the text "null" rather than a null
            // extra. The alias alone stays null when the device has none, so that the detail
            // screen shows its fallback.
            intent.putExtra("type", ("" + mediaDeviceList.get(pos).getDeviceType()));
            intent.putExtra("address", ("" + mediaDeviceList.get(pos).getAddress()));
            intent.putExtra("alias", mediaDeviceList.get(pos).getAlias());
            intent.putExtra("class", ("" + mediaDeviceList.get(pos).getDeviceClass()));
            intent.putExtra("uuids", ("" + mediaDeviceList.get(pos).getUuids()));
            // This activity is not finished, so going back from the detail screen returns here and
            // onResume reloads the ads.
            startActivity(intent);
        }
    }
}
