/*
 * Lists the apps that can open audio in a RecyclerView and runs a medium-rectangle banner and an
 * interstitial ad around that list. Each onResume runs the ad gating. Stored flags for removed
 * ads, being online, the EEA_USER and consent flags, and GOOGLE_PLAY_STORE_USER_ONLY decide
 * whether the ad views are shown and ads loaded, hidden, or the consent flow is started. The
 * "decide" preference picks the Ad Manager path ("0") or the AdMob path for both the banner and
 * the interstitial. Back presses, from the arrow or the system, either show the loaded
 * interstitial or finish through BackScreen. The static EUGeneralHelper.is_show_open_ad is set
 * true on create and on finish, and false after an interstitial is shown.
 */
package com.gv.auto.connect.bluetooth.devices.Activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.gv.auto.connect.bluetooth.devices.Adapter.MediaPlayerAdapter;
import com.gv.auto.connect.bluetooth.devices.R;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralClass;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.Utils.MyPref;

import java.io.File;
import java.util.List;

public class MediaPlayerActivity extends AppCompatActivity {

    RecyclerView rvMediaPlayer;
    ImageView ivBack;
    /**
     * Source of the "decide" switch and the ad unit ids; when "decide" is unset it defaults to
     * "0", which selects the Ad Manager path everywhere in this class.
     */
    MyPref myPref;

    /*Admob & ADX RectangleBanner Ad*/
    AdRequest rectangle_banner_adRequest;
    /**
     * Assigned by findViewById each time it is used, in Load_Rectangle_Banner_Ad and HideViews, so
     * it is null until one of those has run.
     */
    RelativeLayout rel_ad_layout_rectangle_banner;
    /**
     * Only one of the two banner views is created per load, depending on "decide"; onPause and
     * onDestroy null-check both for that reason.
     */
    AdView adView_rectangle_banner;
    AdManagerAdRequest adx_rectangle_banner_adRequest;
    AdManagerAdView adx_adView_rectangle_banner;

    /*Admob & ADX interstitial Ad*/
    AdManagerInterstitialAd admanager_interstitial;
    /**
     * The two interstitial fields are filled asynchronously by the load callbacks and reset to
     * null on load failure or once shown; ShowAdMobInterstitialAd reads them to choose between
     * showing the ad and finishing.
     */
    AdManagerAdRequest admanager_interstitial_adRequest;
    InterstitialAd admob_interstitial;
    AdRequest admob_interstitial_adRequest;

    ShimmerFrameLayout shimmer_view_container;
    RelativeLayout rl_ad_loading, rl_ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        rvMediaPlayer = findViewById(R.id.rvMediaPlayer);
        ivBack = findViewById(R.id.ivBack);
        myPref = new MyPref(this);

        // Allows the open ad while this screen is up; DisplayInterstitialAd clears it after
        // showing an interstitial, and BackScreen sets it again.
        EUGeneralHelper.is_show_open_ad = true;

        // list the apps that can play audio
        List<ResolveInfo> matches;
        Intent audioIntent = new Intent(Intent.ACTION_VIEW);
        audioIntent.setType("audio/*");
        Uri data = Uri.parse("content://media/internal/");
        File file = new File(String.valueOf(data));
        // setDataAndType replaces the type set just above; the data is a file-scheme Uri built
        // from the text of the content Uri, so the query matches activities whose filters accept a
        // file Uri with an audio MIME type.
        audioIntent.setDataAndType(Uri.fromFile(file), "audio/*");

        // Flags 0 means MATCH_DEFAULT_ONLY is not applied, so activities without the DEFAULT
        // category are included; if nothing matches, the list is empty and the RecyclerView shows
        // no rows.
        matches = getPackageManager().queryIntentActivities(audioIntent, 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMediaPlayer.setLayoutManager(linearLayoutManager);
        MediaPlayerAdapter mediaPlayerAdapter = new MediaPlayerAdapter(this, matches);
        rvMediaPlayer.setAdapter(mediaPlayerAdapter);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the back arrow through the overridden onBackPressed, so it gets the same
                // interstitial logic as the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        // Ad setup runs on every resume, so the banner that onPause destroyed is rebuilt each time
        // the screen returns; any exception here is caught and dropped.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }


    /**
     * Checks run in this order: ads removed hides the views; offline hides them; EEA_USER false
     * goes straight to ads; an EEA user with ADS_CONSENT_SET goes to ads; otherwise only the
     * consent flow runs and the ad views keep their current visibility.
     */
    private void AdMobConsent() {
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            HideViews();
        } else if (!EUGeneralClass.isOnline(MediaPlayerActivity.this)) {
            HideViews();
        } else {
            if (!FastSave.getInstance().getBoolean("EEA_USER", false)) {
                AdsProcess();
            } else {
                if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                    AdsProcess();
                } else {
                    // EEA user whose ads consent is not set yet
                    EUGeneralClass.DoConsentProcess(MediaPlayerActivity.this);
                }
            }
        }
    }

    private void AdsProcess() {
        // ads are shown only to Google Play Store users
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            // The container views are found here; any that a previous HideViews set to GONE is
            // made VISIBLE again, so ads can return once the flags change.
            shimmer_view_container = findViewById(R.id.shimmer_view_container);
            rl_ads = findViewById(R.id.rl_ads);
            rl_ad_loading = findViewById(R.id.rl_ad_loading);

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
     * The banner and the interstitial are requested together; each loader catches its own
     * exceptions, so a banner failure does not stop the interstitial request.
     */
    private void LoadAd() {
        try {
            /*Rectangle Banner*/
            Load_Rectangle_Banner_Ad();
            /*AdMob Interstitial Ad*/
            LoadAdMobInterstitialAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Load_Rectangle_Banner_Ad() {
        try {
            Bundle extras = new Bundle();
            // "npa" = "1" is the AdMob network extra for non-personalized ads; the bundle is
            // attached only when SHOW_NON_PERSONALIZE_ADS is true.
            extras.putString("npa", "1");
            // Case-insensitive match against "0": a missing pref or "0" takes the Ad Manager
            // branch, and any other value, for example "1", takes the AdMob branch.
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                    adx_rectangle_banner_adRequest = (new AdManagerAdRequest.Builder())
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else {
                    adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
                }
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                // Clears the previously added banner, so repeated onResume calls replace the ad
                // view instead of stacking views.
                rel_ad_layout_rectangle_banner.removeAllViews();

                adx_adView_rectangle_banner = new AdManagerAdView(this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                // An empty string is passed as the unit id when the ADX_rectangle_banner pref is
                // absent.
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);
                // Full container width; the height wraps the fixed MEDIUM_RECTANGLE size.
                RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, adParams);
            } else {
                if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                    rectangle_banner_adRequest = (new AdRequest.Builder())
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else {
                    rectangle_banner_adRequest = new AdRequest.Builder().build();
                }
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_ad_layout_rectangle_banner.removeAllViews();

                adView_rectangle_banner = new AdView(this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                // Same pattern as the Ad Manager branch, with the AdMob unit id from
                // ADMOB_rectangle_banner, also defaulting to an empty string.
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));
                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);
                RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, adParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whichever banner views were created; both may be non-null if "decide" changed
        // between loads.
        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.destroy();
        }
        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner is destroyed on every pause and the fields are not cleared, so onDestroy
        // calls destroy on the same objects again; a fresh banner comes from onResume.
        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.destroy();
        }
        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.destroy();
        }
    }

    /**
     * Hides the banner container, the ad wrapper, the shimmer and the loading layout, and stores
     * each view in its field for later visibility checks.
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

    /*############## Admob & ADX Interstitial Ad ##############*/
    private void LoadAdMobInterstitialAd() {
        try {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            boolean NON_PERSONALIZE_ADS = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);

            /*
                    fetch interstitial ad values from prefrences,
                    if decide is 0 : ADX, otherwise : Admob
             */
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                if (NON_PERSONALIZE_ADS) {
                    admanager_interstitial_adRequest = (new AdManagerAdRequest.Builder())
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                }
                // Loading is asynchronous: the field keeps its old value until a callback runs, so
                // a back press before onAdLoaded finds it null and finishes without an ad.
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
            } else {
                if (NON_PERSONALIZE_ADS) {
                    admob_interstitial_adRequest = (new AdRequest.Builder())
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                } else {
                    admob_interstitial_adRequest = new AdRequest.Builder().build();
                }
                // AdMob counterpart, using the ADMOB_interstitial unit id, which falls back to an
                // empty string when the pref is absent.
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

    private void ShowAdMobInterstitialAd() {
        /*
            fetch interstitial ad values from prefrences,
            if decide is 0 : ADX, otherwise : Admob
         */
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // Shows the ad only while the whole app process is at least STARTED (visible);
                // otherwise it finishes without an ad.
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        } else {
            // Same checks for the AdMob interstitial.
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

    private void DisplayInterstitialAd() {
        /*
            fetch interstitial ad values from prefrences,
            if decide is 0 : ADX, otherwise : Admob
         */
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            // The null check guards only the callback setup; the show call below relies on
            // ShowAdMobInterstitialAd having already checked that the field is non-null.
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
            // BackScreen first sets is_show_open_ad true and finishes; the ad is then shown with
            // this activity, and the flag is set false last, so the open ad stays suppressed after
            // the interstitial.
            BackScreen();
            admanager_interstitial.show(this);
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
            // Same order for the AdMob interstitial: finish, show, then clear the open-ad flag.
            BackScreen();
            admob_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    @Override
    public void onBackPressed() {

        // The interstitial path runs only when GOOGLE_PLAY_STORE_USER_ONLY is true and REMOVE_ADS
        // is false; every other combination finishes immediately.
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
     * Closes the screen with finish() instead of super.onBackPressed(), and re-enables the open ad
     * for the screen underneath.
     */
    private void BackScreen() {
        // to allow open ad, when back button click & we will see Main screen
        EUGeneralHelper.is_show_open_ad = true;

        finish();
    }
}
