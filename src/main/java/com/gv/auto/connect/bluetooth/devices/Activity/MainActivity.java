/*
 * Home screen with six feature tiles, each of which opens a Bluetooth feature screen, while
 * navigation and Back can first show a full-screen ad. A tap stores its target in action_name and
 * then either tries to show a preloaded interstitial or calls BackScreen directly, and BackScreen
 * reads action_name to start the matching activity or finish. On each resume, AdMobConsent checks
 * stored flags for ad removal, connectivity and consent before AdsProcess loads a medium-rectangle
 * banner and an interstitial. The stored "decide" preference selects the Ad Manager or the AdMob
 * classes in every load and show method, so all of them read it the same way.
 */
package com.gv.auto.connect.bluetooth.devices.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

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
import com.gv.auto.connect.bluetooth.devices.R;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralClass;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.Utils.MyPref;

import java.io.File;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Preferences file named "MediaPlayer", used only to record the package of an app that can
     * open audio.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    LinearLayout layBluetoothAutoConnect, layBluetoothStrength, layBluetoothMedia, layBluetoothRadar, layScanBluetoothDevice, layDeviceList;
    /**
     * Pending destination, starting as BACK; every tap and Back press sets it before any ad logic
     * runs, so BackScreen knows where to go once the ad path ends. BackScreen compares it
     * case-insensitively with the constants below.
     */
    String action_name = "BACK";
    String BACK = "BACK";
    String BLUETOOTH_AUTO_CONNECT = "BLUETOOTH_AUTO_CONNECT";
    String DEVICE_LIST = "DEVICE_LIST";
    String BLUETOOTH_STRENGTH = "BLUETOOTH_STRENGTH";
    String BLUETOOTH_RADAR = "BLUETOOTH_RADAR";
    String BLUETOOTH_MEDIA = "BLUETOOTH_MEDIA";
    String SCAN_BLUETOOTH_DEVICE = "SCAN_BLUETOOTH_DEVICE";

    /**
     * Ad containers that AdsProcess makes visible and HideViews collapses.
     */
    RelativeLayout rl_ad_loading, rl_ads, rel_ad_layout_rectangle_banner;

    ShimmerFrameLayout shimmer_view_container;
    /**
     * Only one of these two banner views is created per load, depending on "decide"; onPause and
     * onDestroy destroy whichever is non-null.
     */
    AdView adView_rectangle_banner;
    AdManagerAdView adx_adView_rectangle_banner;
    AdRequest rectangle_banner_adRequest, admob_interstitial_adRequest;
    AdManagerAdRequest adx_rectangle_banner_adRequest, admanager_interstitial_adRequest;
    /**
     * Each interstitial field holds the last loaded ad and is null before loading finishes, after
     * a failed load, and once the ad has been shown.
     */
    InterstitialAd admob_interstitial;
    AdManagerInterstitialAd admanager_interstitial;
    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        myPref = new MyPref(this);
        // Shared static flag raised on entry, lowered right after an interstitial is shown, and
        // raised again when Back finishes this screen.
        EUGeneralHelper.is_show_open_ad = true;

        layDeviceList = findViewById(R.id.layDeviceList);
        layBluetoothAutoConnect = findViewById(R.id.layBluetoothAutoConnect);
        layScanBluetoothDevice = findViewById(R.id.layScanBluetoothDevice);
        layBluetoothStrength = findViewById(R.id.layBluetoothStrength);
        layBluetoothMedia = findViewById(R.id.layBluetoothMedia);
        layBluetoothRadar = findViewById(R.id.layBluetoothRadar);

        // Runtime permission request with request code 1, made on every creation for location and
        // the two Bluetooth permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT,
                    }
                    , 1);
        }
        sharedPreferences = getSharedPreferences("MediaPlayer", MODE_PRIVATE);

        // Remember the package of the first app that can play audio
        Intent intentResolve = new Intent(
                Intent.ACTION_VIEW);
        intentResolve.setType("audio/*");
        intentResolve.setDataAndType(
                Uri.fromFile(new File("content://media/internal/")),
                "audio/*");

        List<ResolveInfo> resInfos = getPackageManager()
                .queryIntentActivities(intentResolve, 0);
        // Only the first matching activity's package is stored, under key "default". If nothing
        // matches, any earlier stored value is left unchanged. commit writes synchronously.
        if (!resInfos.isEmpty()) {
            editor = sharedPreferences.edit();
            editor.putString("default", "" + resInfos.get(0).activityInfo.applicationInfo.packageName);
            editor.commit();
        }

        // Read once when the screen is created, so the tile listeners use this snapshot;
        // onBackPressed instead reads the flag again on each press.
        final boolean is_g_user = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false);

        // Every tile listener follows the same pattern: set the destination, then try an
        // interstitial if the flag is set, otherwise navigate at once.
        layDeviceList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action_name = DEVICE_LIST;
                if (is_g_user) {
                    ShowAdMobInterstitialAd();
                } else {
                    BackScreen();
                }
            }
        });

        layBluetoothAutoConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action_name = BLUETOOTH_AUTO_CONNECT;
                if (is_g_user) {
                    ShowAdMobInterstitialAd();
                } else {
                    BackScreen();
                }
            }
        });

        layScanBluetoothDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action_name = SCAN_BLUETOOTH_DEVICE;
                if (is_g_user) {
                    ShowAdMobInterstitialAd();
                } else {
                    BackScreen();
                }
            }
        });

        layBluetoothStrength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action_name = BLUETOOTH_STRENGTH;
                if (is_g_user) {
                    ShowAdMobInterstitialAd();
                } else {
                    BackScreen();
                }
            }
        });

        layBluetoothMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action_name = BLUETOOTH_MEDIA;
                if (is_g_user) {
                    ShowAdMobInterstitialAd();
                } else {
                    BackScreen();
                }
            }
        });

        layBluetoothRadar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action_name = BLUETOOTH_RADAR;
                if (is_g_user) {
                    ShowAdMobInterstitialAd();
                } else {
                    BackScreen();
                }
            }
        });

    }

    /**
     * Sends the view-based back action through onBackPressed, so it gets the same ad gating as the
     * system Back button.
     */
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        // super.onResume sits inside the try, so an exception from the consent or ad steps is
        // caught and ignored, and the screen stays usable without ads.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Ads are hidden when REMOVE_ADS is set or the device is offline. Users not flagged EEA_USER
     * go straight to loading. EEA users load only once ADS_CONSENT_SET is true; otherwise the
     * consent flow runs and nothing loads on this pass, and the flag is checked again on the next
     * resume.
     */
    private void AdMobConsent() {
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            HideViews();
        } else {
            if (!EUGeneralClass.isOnline(MainActivity.this)) {
                HideViews();
            } else {
                if (!FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    AdsProcess();
                } else {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(MainActivity.this);
                    }
                }
            }
        }
    }

    /**
     * Placeholder containers are shown and ads loaded only for the GOOGLE_PLAY_STORE_USER_ONLY
     * flag; in every other case the ad area is collapsed.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {

            shimmer_view_container = findViewById(R.id.shimmer_view_container);
            rl_ads = findViewById(R.id.rl_ads);
            rl_ad_loading = findViewById(R.id.rl_ad_loading);

            // Only GONE is switched to VISIBLE, so a container left INVISIBLE stays invisible.
            if (rl_ads.getVisibility() == View.GONE) {
                rl_ads.setVisibility(View.VISIBLE);
            }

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

    /**
     * Starts the banner load first and the interstitial load second; both calls return before
     * their ads arrive.
     */
    private void LoadAd() {
        try {
            Load_Rectangle_Banner_Ad();

            LoadAdMobInterstitialAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Load_Rectangle_Banner_Ad() {
        try {
            // The "npa" = "1" extras ask the ad SDK for non-personalized ads and are attached only
            // when SHOW_NON_PERSONALIZE_ADS is true.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            // A "decide" value of "0", which is also the default, uses the Ad Manager view with
            // the ADX_rectangle_banner unit. Any other value, for example "1", takes the else
            // branch with an AdMob view and the ADMOB_rectangle_banner unit.
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                    adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
                }

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                // Clearing the container first keeps repeated resumes from stacking one banner per
                // resume.
                rel_ad_layout_rectangle_banner.removeAllViews();

                adx_adView_rectangle_banner = new AdManagerAdView(this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                // The ad unit id comes from stored preferences and falls back to an empty string.
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);

                // The banner fills the container's width and wraps its height.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, params);
            } else {
                if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                    rectangle_banner_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    rectangle_banner_adRequest = new AdRequest.Builder().build();
                }

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_ad_layout_rectangle_banner.removeAllViews();

                adView_rectangle_banner = new AdView(this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));
                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, params);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases whichever banner view exists after the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.destroy();
        }

        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.destroy();
        }
    }

    /**
     * The banners are destroyed on every pause as well. Since onResume runs AdMobConsent again, a
     * new banner view is built and loaded on the following resume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.destroy();
        }

        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.destroy();
        }
    }

    /**
     * Looks up each container again instead of using the fields, because this can run before
     * AdsProcess has assigned them.
     */
    private void HideViews() {
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);

        rl_ads = findViewById(R.id.rl_ads);
        rl_ads.setVisibility(View.GONE);

        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        shimmer_view_container.setVisibility(View.GONE);

        rl_ad_loading = findViewById(R.id.rl_ad_loading);
        rl_ad_loading.setVisibility(View.GONE);
    }

    /**
     * Loads asynchronously: the interstitial field is set only when the load callback fires, so a
     * tap before then finds it null and navigates without an ad.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            boolean is_non_personalised_ads = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);

            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                if (is_non_personalised_ads) {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                }

                // On success the loaded ad is kept for ShowAdMobInterstitialAd to find.
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                        admanager_interstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the reference on failure makes a later tap skip the ad and
                        // navigate directly.
                        admanager_interstitial = null;
                    }
                });
            } else {
                if (is_non_personalised_ads) {
                    admob_interstitial_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    admob_interstitial_adRequest = new AdRequest.Builder().build();
                }

                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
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
     * Shows an ad only when the interstitial matching "decide" is loaded and the whole app process
     * is at least STARTED, meaning in the foreground. Every other case calls BackScreen at once,
     * so each path ends in navigation, either here or inside DisplayInterstitialAd.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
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
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        }
    }

    /**
     * Called only after ShowAdMobInterstitialAd has confirmed that the interstitial for the same
     * "decide" branch is non-null.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // The callbacks only log, except that the reference is cleared once the ad appears
                // so the same ad object is not shown twice; a fresh one is loaded on the next
                // resume.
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

            // Navigation runs first: the next screen starts, or this one finishes on Back, and the
            // interstitial is then shown with this activity as its host.
            BackScreen();
            admanager_interstitial.show(this);
            // The shared flag is lowered after the interstitial is shown.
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
            admob_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    /**
     * Marks the destination as BACK so BackScreen finishes the activity. An interstitial is tried
     * only for the GOOGLE_PLAY_STORE_USER_ONLY flag without REMOVE_ADS. Both flags are read on
     * each press, and super.onBackPressed is not called, so finishing happens only in BackScreen.
     */
    @Override
    public void onBackPressed() {
        action_name = BACK;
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
     * Dispatches on action_name. For example, tapping the radar tile sets BLUETOOTH_RADAR, which
     * starts BluetoothRadarActivity with the new-task flag. A value matching none of the constants
     * does nothing.
     */
    private void BackScreen() {
        if (action_name.equalsIgnoreCase(BACK)) {
            // The shared flag is raised before finishing so it is set when the app returns to the
            // foreground.
            EUGeneralHelper.is_show_open_ad = true;
            finish();
        } else if (action_name.equalsIgnoreCase(BLUETOOTH_AUTO_CONNECT)) {
            Intent intent = new Intent(MainActivity.this, BluetoothAutoConnectActivity.class);
            startActivity(intent);
        } else if (action_name.equalsIgnoreCase(DEVICE_LIST)) {
            Intent intent = new Intent(MainActivity.this, DeviceListActivity.class);
            startActivity(intent);
        } else if (action_name.equalsIgnoreCase(BLUETOOTH_STRENGTH)) {
            Intent intent = new Intent(MainActivity.this, BluetoothStrengthActivity.class);
            // Only the strength, radar and media screens are started with FLAG_ACTIVITY_NEW_TASK;
            // the other screens start without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (action_name.equalsIgnoreCase(BLUETOOTH_RADAR)) {
            Intent intent = new Intent(MainActivity.this, BluetoothRadarActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (action_name.equalsIgnoreCase(BLUETOOTH_MEDIA)) {
            Intent intent = new Intent(MainActivity.this, BluetoothMediaActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (action_name.equalsIgnoreCase(SCAN_BLUETOOTH_DEVICE)) {
            Intent intent = new Intent(MainActivity.this, ScanBluetoothActivity.class);
            // The scan screen receives a "data" extra with the value "scanBluetooth".
            intent.putExtra("data", "scanBluetooth");
            startActivity(intent);
        }
    }

}
