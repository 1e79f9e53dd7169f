/*
 * Shows the stored details of one scanned Bluetooth device, taken by index from a serialized list
 * passed in the launching intent, and decides on every resume whether to show ads. onCreate fills
 * the text views once, while onResume runs the consent check, which either hides the ad area or
 * loads a native ad and an interstitial one after the other. Both the back icon and the system
 * back action go through onBackPressed, which may show the loaded interstitial before the screen
 * closes. Each ad method reads the "decide" preference again to pick between Ad Manager and AdMob
 * request types and unit ids, so they stay consistent only while that preference is unchanged.
 */
package com.gv.auto.connect.bluetooth.devices.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.gv.auto.connect.bluetooth.devices.Model.ScanModel;
import com.gv.auto.connect.bluetooth.devices.R;
import com.gv.auto.connect.bluetooth.devices.Util.Utils;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralClass;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.Utils.MyPref;

import java.util.ArrayList;

public class ScanDeviceDetailActivity extends AppCompatActivity {

    /**
     * Each label shows one field of the selected ScanModel and is filled once in onCreate; none is
     * refreshed afterwards.
     */
    TextView tvDeviceName, tvDeviceAddress, tvDeviceClass, tvMajorClass, tvService, tvBondingState, tvFirstTimeStamp, tvFirstRssi, tvLastTimeStamp, tvLastRssi, tvRunningAvgRssi, tvScanRecord;
    Button btnConnect;
    ImageView ivBack;

    /**
     * The whole list arrives from the caller, and only the entry at position is shown.
     */
    ArrayList<ScanModel> scanModelList;
    int position;

    /**
     * These three views are looked up again in each ad method rather than once in onCreate, so
     * these fields are only valid after one of those methods has run.
     */
    RelativeLayout rel_native_ad;
    ShimmerFrameLayout shimmer_view_container;
    RelativeLayout rl_ad_loading;

    // for google play store ads...
    AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest admanager_interstitial_adRequest, admanager_native_ad_request;
    InterstitialAd admob_interstitial;
    AdRequest admob_interstitial_adRequest, admob_native_ad_request;
    /**
     * Holds the last native ad placed in the layout so the lifecycle methods can release it.
     */
    NativeAd ad_mob_native_ad;

    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_device_detail);
        myPref = new MyPref(this);
        EUGeneralHelper.is_show_open_ad = true;

        // The caller must put an ArrayList of ScanModel under "data"; the cast is unchecked, and
        // if the extra is missing the list is null and the first get below throws.
        scanModelList = (ArrayList<ScanModel>) getIntent().getSerializableExtra("data");
        // The default is the field's initial value, so a missing "position" extra shows entry 0.
        position = getIntent().getIntExtra("position", position);

        tvDeviceName = findViewById(R.id.tvDeviceName);
        tvDeviceAddress = findViewById(R.id.tvDeviceAddress);
        tvDeviceClass = findViewById(R.id.tvDeviceClass);
        tvMajorClass = findViewById(R.id.tvMajorClass);
        tvService = findViewById(R.id.tvService);
        tvBondingState = findViewById(R.id.tvBondingState);
        tvFirstTimeStamp = findViewById(R.id.tvFirstTimeStamp);
        tvFirstRssi = findViewById(R.id.tvFirstRssi);
        tvLastTimeStamp = findViewById(R.id.tvLastTimeStamp);
        tvLastRssi = findViewById(R.id.tvLastRssi);
        tvRunningAvgRssi = findViewById(R.id.tvRunningAvgRssi);
        tvScanRecord = findViewById(R.id.tvScanRecord);
        btnConnect = findViewById(R.id.btnConnect);
        ivBack = findViewById(R.id.ivBack);

        // Appending "" turns any value into text, so a null name appears as the word "null" rather
        // than failing.
        tvDeviceName.setText(scanModelList.get(position).getName() + "");
        tvDeviceAddress.setText(scanModelList.get(position).getMac() + "");
        tvDeviceClass.setText(scanModelList.get(position).getDeviceClass() + "");
        tvMajorClass.setText(scanModelList.get(position).getMajorClass() + "");
        tvService.setText(scanModelList.get(position).getService() + "");
        tvBondingState.setText(scanModelList.get(position).getBondingState() + "");
        // The stored timestamp is a string that must parse as a long, otherwise parseLong throws;
        // the pattern gives day/month/year followed by 12-hour time with an AM/PM marker.
        tvFirstTimeStamp.setText(Utils.longToDate("dd/MM/yyyy h:mm a", Long.parseLong(scanModelList.get(position).getFirstTimeStamp())) + "");
        tvFirstRssi.setText(scanModelList.get(position).getFirstRssi() + "");
        tvLastTimeStamp.setText(Utils.longToDate("dd/MM/yyyy h:mm a", Long.parseLong(scanModelList.get(position).getLastTimeStamp())) + "");
        tvLastRssi.setText(scanModelList.get(position).getLastRssi() + "");
        tvRunningAvgRssi.setText(scanModelList.get(position).getRunningAvgRssi() + "");
        tvScanRecord.setText(scanModelList.get(position).getScanRecord() + "");

        // The back icon goes through the same onBackPressed as the system back action, so it also
        // passes through the interstitial logic.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning to this screen starts a new consent check and new ad
        // loads; any exception here is caught and dropped.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Checks run in a fixed order: removed ads or no connection hides the ad views; a non-EEA user
     * loads ads at once; an EEA user loads them only once consent is stored, otherwise the consent
     * process starts and the views stay as they are. For example, with REMOVE_ADS false, online,
     * EEA_USER true and ADS_CONSENT_SET false, only DoConsentProcess runs.
     */
    private void AdMobConsent() {
        boolean is_admob_ads_removed = FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        boolean is_user_online = EUGeneralClass.isOnline(this);
        boolean is_eea_user = FastSave.getInstance().getBoolean("EEA_USER", false);
        boolean is_ads_consent_set = FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false);

        if(is_admob_ads_removed) {
            HideViews();
        } else if(!is_user_online) {
            HideViews();
        } else {
            if(!is_eea_user) {
                AdsProcess();
            } else {
                if(is_ads_consent_set) {
                    AdsProcess();
                } else {
                    EUGeneralClass.DoConsentProcess(this);
                }
            }
        }
    }

    private void AdsProcess() {
        // Ads load only when this stored flag is true; every other user gets the ad area hidden.
        boolean is_google_play_store_user = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false);
        if (is_google_play_store_user) {
            shimmer_view_container = findViewById(R.id.shimmer_view_container);
            rl_ad_loading = findViewById(R.id.rl_ad_loading);

            // The loading placeholders may have been hidden by an earlier HideViews call, so they
            // are made visible again before a new load.
            if(shimmer_view_container.getVisibility() == View.GONE) {
                shimmer_view_container.setVisibility(View.VISIBLE);
            }
            if(rl_ad_loading.getVisibility() == View.GONE) {
                rl_ad_loading.setVisibility(View.VISIBLE);
            }

            LoadAd();
        } else {
            HideViews();
        }
    }

    private void LoadAd() {
        // The native ad is requested first; if building its request throws, the interstitial load
        // is skipped for this resume.
        try {
            LoadAdMobNativeAd();
            LoadAdMobInterstitialAd();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the ad container and both loading placeholders together, so no empty placeholder is
     * left on screen.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);

        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        shimmer_view_container.setVisibility(View.GONE);

        rl_ad_loading = findViewById(R.id.rl_ad_loading);
        rl_ad_loading.setVisibility(View.GONE);
    }

    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;

        // A "decide" value of "0" (compared ignoring case) picks the ADX native unit id, and any
        // other value picks the ADMOB one; a missing id falls back to an empty string.
        if(myPref.getPref("decide","0").equalsIgnoreCase("0")){
            builder=new AdLoader.Builder(this,myPref.getPref("ADX_native",""));
        }else{
            builder=new AdLoader.Builder(this,myPref.getPref("ADMOB_native",""));
        }

        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
        rel_native_ad = findViewById(R.id.ad_layout);
        // The container is hidden and the frame cleared before each load, so a reload on resume
        // replaces the old ad view instead of stacking a second one.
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

                // Each loaded ad inflates a new template, fills it, and adds it to the frame that
                // was cleared above.
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                PopulateAdMobNativeAdView(nativeAd, adView);
                frameLayout.addView(adView);
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // On failure the ad container stays hidden, because only the loaded callback makes it
        // visible.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        Bundle extras = new Bundle();
        // The "npa" extra is attached only when SHOW_NON_PERSONALIZE_ADS is true; otherwise a
        // plain request is built.
        extras.putString("npa", "1");
        // The request type has to match the unit id picked for the builder above, so the same
        // "decide" test is repeated here.
        if(myPref.getPref("decide","0").equalsIgnoreCase("0")){
            if(FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            }else{
                admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            }
            adLoader.loadAd(admanager_native_ad_request);
        }else{
            if(FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                admob_native_ad_request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            }else{
                admob_native_ad_request = new AdRequest.Builder().build();
            }
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Registers the template's views with the NativeAdView so the SDK links them to the ad's
     * assets, and keeps the ad in a field so the lifecycle methods can release it.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        ad_mob_native_ad = nativeAd;

        View iconView = adView.findViewById(R.id.ad_app_icon);
        iconView.setEnabled(false);

        View headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);

        View ctaView = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setCallToActionView(ctaView);
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((Button) ctaView).setText(nativeAd.getCallToAction());

        // Not every native ad has an icon; when none is supplied the icon view is hidden so the
        // template does not show an empty slot.
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    @Override
    protected void onDestroy() {
        // Releases the last native ad placed on this screen when the activity is destroyed.
        super.onDestroy();
        if (ad_mob_native_ad != null) {
            Log.e("Destroy :", "Native Ad destroyed...");
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    protected void onPause() {
        // The native ad is also released on pause; the next onResume runs the consent check again
        // and loads a new one.
        super.onPause();
        if (ad_mob_native_ad != null) {
            Log.e("Pause :", "Native Ad paused...");
            ad_mob_native_ad.destroy();
        }
    }

    /**
     * Loading is asynchronous: the callbacks store the ad or reset the field to null, so a back
     * press before loading finishes finds null and simply closes the screen.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            boolean is_non_personalize_ads = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);

            if(myPref.getPref("decide","0").equalsIgnoreCase("0")){
                if(is_non_personalize_ads) {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                }else{
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                }

                // The request and unit id here are always the Ad Manager pair, matching the
                // "decide" value of "0".
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial",""), admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                admanager_interstitial = null;
                            }
                        });
            }else{
                if (is_non_personalize_ads) {
                    admob_interstitial_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    admob_interstitial_adRequest = new AdRequest.Builder().build();
                }
                InterstitialAd.load(this,myPref.getPref("ADMOB_interstitial",""), admob_interstitial_adRequest,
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * An interstitial is shown only if one is loaded and the app process is at least STARTED, as
     * reported by ProcessLifecycleOwner; in every other case the screen just closes.
     */
    private void ShowAdMobInterstitialAd() {
        if(myPref.getPref("decide","0").equalsIgnoreCase("0")){
            if(admanager_interstitial != null) {
                boolean foreground = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                if (foreground) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        }else{
            if(admob_interstitial != null) {
                boolean foreground = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                if (foreground) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        }
    }

    private void DisplayInterstitialAd() {
        if(myPref.getPref("decide","0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // Clearing the field once the ad has shown stops the same interstitial from being
                // shown twice.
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
            // BackScreen sets is_show_open_ad to true and finishes the activity before show is
            // called; the assignment after show leaves the flag false.
            BackScreen();
            admanager_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        }else{
            if(admob_interstitial != null) {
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

    @Override
    public void onBackPressed() {
        boolean is_google_play_store_user = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false);
        if (is_google_play_store_user) {
            if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                BackScreen();
            }else{
                ShowAdMobInterstitialAd();
            }
        } else {
            BackScreen();
        }
    }

    /**
     * Every exit path ends here, setting the shared flag to true and finishing the activity;
     * DisplayInterstitialAd sets the flag back to false afterwards.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }
}
