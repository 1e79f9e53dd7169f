/*
 * Settings screen with share, rate, privacy and back actions that also checks Google Play for an
 * immediate in-app update when it is created. Each time it resumes, stored flags (ad removal,
 * connectivity, EEA status, consent) decide whether to hide the ad area, start the consent
 * process, or load a medium-rectangle banner and an interstitial. A stored "decide" preference
 * picks Ad Manager or AdMob for both ads, and the show path reads it again. Back presses go
 * through onBackPressed, which may show the loaded interstitial before finishing, and the shared
 * open-ad flag in EUGeneralHelper is toggled along the way.
 */
package com.gv.auto.connect.bluetooth.devices.Activity;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.gv.auto.connect.bluetooth.devices.R;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralClass;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.Utils.MyPref;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Passed to startUpdateFlowForResult and compared in onActivityResult, so both sides must keep
     * using this one field for the update result to be recognised.
     */
    private int REQUEST_CODE = 107;

    ShimmerFrameLayout shimmer_view_container;
    /**
     * Ad placeholders that AdsProcess makes visible and HideViews sets to GONE; each method looks
     * them up again with findViewById instead of relying on earlier assignments.
     */
    RelativeLayout rel_ad_layout_rectangle_banner,rl_ads,rl_ad_loading;

    /* Admob rectangle banner */
    AdView adView_rectangle_banner;
    /**
     * Built in Load_Rectangle_Banner_Ad only when "decide" is not "0"; the Ad Manager pair below
     * covers the "0" case.
     */
    AdRequest rectangle_banner_adRequest;

    /* Ad manager rectangle banner */
    AdManagerAdView adx_adView_rectangle_banner;
    AdManagerAdRequest adx_rectangle_banner_adRequest;


    // declaring AdMob Interstitial Ad...
    InterstitialAd admob_interstitial;
    /**
     * Set by the load callback and cleared on load failure or once shown; null means no ad is
     * ready, and ShowAdMobInterstitialAd then just finishes the screen.
     */
    AdRequest admob_interstitial_adRequest;

    // declaring Ad Manager Interstitial Ad...
    AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest admanager_interstitial_adRequest;

    /**
     * Holds the "decide" switch and the ad unit IDs. It is created in onCreate, and every ad
     * method reads it, so they rely on onCreate having run first, as onResume does.
     */
    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        myPref = new MyPref(this);
        // Marks the open-ad flag true while this screen is active; BackScreen sets it true again,
        // and showing an interstitial sets it false.
        EUGeneralHelper.is_show_open_ad = true;
        CheckUpdate();
    }

    /**
     * Asks Play for update info asynchronously and starts the blocking update flow under
     * REQUEST_CODE only when an update exists and the immediate type is allowed. Only a success
     * listener is attached, so a failed info request does nothing, and a failure to launch the
     * flow is printed and ignored.
     */
    public void CheckUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(SettingsActivity.this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Both checks are required: an update that allows only the flexible type is
                // skipped here.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, SettingsActivity.this, REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The toast appears only when the user accepts the update; other codes are logged.
        if (requestCode == REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.d("mmm", "Update flow failed" + resultCode);
            } else {
                Toast.makeText(SettingsActivity.this, "Start Download", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends a fixed plain-text message via ACTION_SEND, started directly rather than through a
     * chooser.
     */
    public void onClickShareApp(View view) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.gv.auto.connect.bluetooth.devices");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);

    }

    /**
     * Routes the on-screen back button through onBackPressed, so it gets the same interstitial
     * handling as the system back key.
     */
    public void onClickBack(View view) {
        onBackPressed();

    }

    public void onClickRestorePrivacy(View view) {

        startActivity(new Intent(this, PrivacyActivity.class));

    }


    /**
     * The rating dialog and whatever it launches are handled entirely by EUGeneralClass.
     */
    public void onClickRate(View view) {
        EUGeneralClass.ConformRateDialog(this);

    }


    @Override
    protected void onResume() {
        // AdMobConsent runs on every resume, so the banners that onPause destroyed are rebuilt
        // when the screen returns. Any exception, including one from super.onResume, is caught and
        // discarded.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }


    /**
     * Decision order: REMOVE_ADS true hides the ads; otherwise being offline hides them; a non-EEA
     * user goes straight to AdsProcess; an EEA user goes to AdsProcess only once ADS_CONSENT_SET
     * is true. For example, an online EEA user without consent reaches DoConsentProcess, and the
     * ad views are left as the layout defines them.
     */
    private void AdMobConsent() {

        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {

            HideViews();
        } else {
            //Show Ads
            if (!EUGeneralClass.isOnline(SettingsActivity.this)) {
                HideViews();
            } else {

                if (!FastSave.getInstance().getBoolean("EEA_USER", false)) {

                    AdsProcess();
                } else {

                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {

                        AdsProcess();
                    } else {


                        // No ad is loaded on this path; ads appear only on a later resume after
                        // the consent flag is stored.
                        EUGeneralClass.DoConsentProcess(SettingsActivity.this);
                    }
                }
            }
        }
    }

    /**
     * Ads are loaded only when GOOGLE_PLAY_STORE_USER_ONLY is true. In that case the container,
     * shimmer and loading placeholder are made visible before LoadAd starts; otherwise everything
     * is hidden.
     */
    private void AdsProcess() {

        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {

            shimmer_view_container = findViewById(R.id.shimmer_view_container);
            rl_ads = findViewById(R.id.rl_ads);
            rl_ad_loading = findViewById(R.id.rl_ad_loading);
            // Only GONE is switched to VISIBLE; a view that is INVISIBLE keeps that state.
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
     * The banner and interstitial loads each catch their own exceptions, so a banner failure does
     * not stop the interstitial from loading.
     */
    private void LoadAd() {


        try {

            Load_Rectangle_Banner_Ad();

            LoadAdMobInterstitialAd();


        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Builds a request, clears the container, creates a fresh medium-rectangle view for the chosen
     * network, and sets its unit ID from preferences. It then starts the load and adds the view
     * full width; the ad fills in asynchronously after the view is attached.
     */
    private void Load_Rectangle_Banner_Ad() {

        try {

            Bundle extras = new Bundle();
            // The "npa" = "1" network extra asks Google ads for non-personalized ads. It is
            // attached only when SHOW_NON_PERSONALIZE_ADS is true, and in every other case a plain
            // request is built.
            extras.putString("npa", "1");
            // "0" selects Ad Manager units, anything else AdMob units
            String decide = myPref.getPref("decide", "0");
            if (decide.equalsIgnoreCase("0")) {

                if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {

                    adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else {

                    adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
                }

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                // Removing old children keeps repeated resumes from stacking one banner per resume
                // in the container.
                rel_ad_layout_rectangle_banner.removeAllViews();

                adx_adView_rectangle_banner = new AdManagerAdView(SettingsActivity.this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                // The unit ID comes from the "ADX_rectangle_banner" preference, with an empty
                // string as the default when it was never stored.
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, params);
            } else {


                if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {

                    rectangle_banner_adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else {

                    rectangle_banner_adRequest = new AdRequest.Builder().build();
                }

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_ad_layout_rectangle_banner.removeAllViews();

                adView_rectangle_banner = new AdView(SettingsActivity.this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));
                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, params);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Destroys whichever banner view exists; a branch that was never loaded leaves its field null
     * and is skipped.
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
     * Banners are destroyed on every pause, not merely paused; the next onResume builds new ones
     * through AdMobConsent.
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
     * Hides all four ad-related views. It is used when ads are removed, the device is offline, or
     * the user is not flagged GOOGLE_PLAY_STORE_USER_ONLY.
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
     * Loads one interstitial for the network chosen by "decide", using the same non-personalized
     * rule as the banner. The result lands in a field only when the asynchronous callback fires,
     * so a back press before then finds null and just finishes.
     */
    private void LoadAdMobInterstitialAd() {

        try {

            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            boolean SHOW_NON_PERSONALIZE_ADS = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);
            String decide = myPref.getPref("decide", "0");

            if (decide.equalsIgnoreCase("0")) {

                if (SHOW_NON_PERSONALIZE_ADS) {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                }

                // The unit ID comes from "ADX_interstitial" with an empty default; on failure the
                // field is reset to null rather than keeping a stale ad.
                AdManagerInterstitialAd.load(SettingsActivity.this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest,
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
            } else {

                if (SHOW_NON_PERSONALIZE_ADS) {
                    admob_interstitial_adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else {
                    admob_interstitial_adRequest = new AdRequest.Builder().build();
                }

                // AdMob counterpart of the load above, keyed by "ADMOB_interstitial".
                InterstitialAd.load(SettingsActivity.this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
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
     * Shows the interstitial only when one is loaded for the current "decide" network and the
     * whole app process is at least STARTED. Otherwise it finishes at once; for example, with
     * "decide" = "1" and admob_interstitial null, it goes straight to BackScreen.
     */
    private void ShowAdMobInterstitialAd() {

        String decide = myPref.getPref("decide", "0");

        if (decide.equalsIgnoreCase("0")) {

            if (admanager_interstitial != null) {
                // ProcessLifecycleOwner reflects the app as a whole, not this activity, so this
                // checks that some part of the app is in the foreground.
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
     * Attaches logging callbacks whose shown-event clears the field, then finishes the screen and
     * shows the ad over the app using this activity.
     */
    private void DisplayInterstitialAd() {

        String decide = myPref.getPref("decide", "0");

        if (decide.equalsIgnoreCase("0")) {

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

            BackScreen();
            admanager_interstitial.show(SettingsActivity.this);
            // Runs after BackScreen has set the flag to true, so after an interstitial is shown
            // the flag ends as false.
            EUGeneralHelper.is_show_open_ad = false;
        } else {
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
            admob_interstitial.show(SettingsActivity.this);
            // Same ordering as the Ad Manager branch: the flag finishes false after BackScreen set
            // it true.
            EUGeneralHelper.is_show_open_ad = false;
        }
    }


    /**
     * An interstitial is attempted only for GOOGLE_PLAY_STORE_USER_ONLY users without REMOVE_ADS;
     * every other combination finishes immediately. The default back behaviour is replaced, since
     * super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {

        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                // Show back Ad from here//
                ShowAdMobInterstitialAd();
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }
    }

    /**
     * Every exit path ends here: the open-ad flag is set back to true and the activity finishes,
     * without calling super.onBackPressed.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }
}
