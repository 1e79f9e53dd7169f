/*
 * A settings screen with two seek bars that set the voice-call and music stream volumes, saving
 * each value in the private "MediaPlayer" preferences. It also shows a rectangle banner and
 * preloads an interstitial ad. onCreate wires the controls. Each onResume runs a chain of gates
 * (ads removed, online, EEA consent, store flag) that ends either in HideViews or in LoadAd.
 * Leaving the screen goes through onBackPressed, which may show the preloaded interstitial before
 * finishing. The static EUGeneralHelper.is_show_open_ad flag is shared with other screens: it is
 * set true on create and on exit, and ends false after an interstitial is shown.
 */
package com.gv.auto.connect.bluetooth.devices.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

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
import com.gv.auto.connect.bluetooth.devices.R;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralClass;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.Utils.MyPref;

/**
 * The ad fields come in pairs, one for the Ad Manager path and one for the AdMob path. Which pair
 * is used depends on whether the "decide" preference equals "0".
 */
public class MediaSetVolumeActivity extends AppCompatActivity {
    /**
     * Seek bar progress is passed straight through as the stream volume index, with no scaling, so
     * the usable range comes from the layout's max attribute.
     */
    SeekBar sbCallVolume, sbMediaVolume;
    AudioManager audioManager;
    /**
     * Shared by both listeners and reassigned on every progress change; it is not held open
     * between edits.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    ImageView ivBack;
    /**
     * Gives the ad unit IDs and the "decide" switch that picks Ad Manager or AdMob.
     */
    MyPref myPref;

    //ads
    AdManagerInterstitialAd admanager_interstitial;
    /**
     * The request objects are rebuilt on every load, so these fields only keep the most recent
     * request.
     */
    AdManagerAdRequest admanager_interstitial_adRequest;
    AdRequest admob_interstitial_adRequest;
    /**
     * Set asynchronously by the load callback and cleared on load failure or once shown; a null
     * value means there is no interstitial to show.
     */
    InterstitialAd admob_interstitial;
    AdManagerAdView adx_adView_rectangle_banner;
    AdManagerAdRequest adx_rectangle_banner_adRequest;
    AdView adView_rectangle_banner;
    AdRequest rectangle_banner_adRequest;
    /**
     * Ad containers found lazily by findViewById in whichever method first needs them, so each
     * method looks them up again instead of relying on earlier assignment.
     */
    RelativeLayout rel_ad_layout_rectangle_banner, rl_ads, rl_ad_loading;
    ShimmerFrameLayout shimmer_view_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_set_volume);
        myPref = new MyPref(this);

        // Marks the shared flag true while this screen is open; BackScreen sets it true again and
        // DisplayInterstitialAd clears it.
        EUGeneralHelper.is_show_open_ad = true;
        ivBack = findViewById(R.id.ivBack);
        sbCallVolume = findViewById(R.id.sbCallVolume);
        sbMediaVolume = findViewById(R.id.sbMediaVolume);

        // Stored values are keyed "callVolume" and "musicVolume". A first run with nothing saved
        // shows 40 and 60 on the bars.
        sharedPreferences = getSharedPreferences("MediaPlayer", Context.MODE_PRIVATE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The saved values are applied before the listeners are attached. Restoring them therefore
        // neither rewrites the preferences nor changes the system volume; the real stream volume
        // is only set once the user moves a bar.
        sbCallVolume.setProgress(sharedPreferences.getInt("callVolume", 40));
        sbMediaVolume.setProgress(sharedPreferences.getInt("musicVolume", 60));

        sbCallVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // This runs for both user and programmatic changes, since the fromUser flag is
                // ignored. Flags 0 changes the volume without showing the system volume UI. For
                // example, dragging to 5 sets the voice-call index to 5 and saves 5.
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, i, 0);
                editor = sharedPreferences.edit();
                editor.putInt("callVolume", i);
                // commit writes synchronously, so every step of a drag writes the preference file
                // once.
                editor.commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        sbMediaVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Same pattern as the call bar, but it targets STREAM_MUSIC and the "musicVolume"
                // key.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
                editor = sharedPreferences.edit();
                editor.putInt("musicVolume", i);
                editor.commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon reuses onBackPressed, so it follows the same interstitial path as
                // the system back action.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        // The ad flow is re-run on every resume. onPause destroys the banners, so a fresh one is
        // built here each time. Any exception is swallowed.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Order of checks: ads removed, then offline, then EEA consent. The first two hide the ad
     * area. An EEA user with no stored consent gets the consent flow instead, and nothing loads on
     * this pass.
     */
    private void AdMobConsent() {
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            HideViews();
        } else {
            if (!EUGeneralClass.isOnline(MediaSetVolumeActivity.this)) {
                HideViews();
            } else {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    //EEA User Solution
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        EUGeneralClass.DoConsentProcess(MediaSetVolumeActivity.this);
                    }
                } else {
                    AdsProcess();
                }
            }
        }
    }

    /**
     * Ads load only when GOOGLE_PLAY_STORE_USER_ONLY is true. The container, shimmer and loading
     * placeholder are made visible before the request starts, so the loading state shows while the
     * banner fetches.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            shimmer_view_container = findViewById(R.id.shimmer_view_container);
            rl_ads = findViewById(R.id.rl_ads);
            rl_ad_loading = findViewById(R.id.rl_ad_loading);
            if (rl_ads.getVisibility() == View.GONE)
                rl_ads.setVisibility(View.VISIBLE);
            if (shimmer_view_container.getVisibility() == View.GONE)
                shimmer_view_container.setVisibility(View.VISIBLE);
            if (rl_ad_loading.getVisibility() == View.GONE)
                rl_ad_loading.setVisibility(View.VISIBLE);
            LoadAd();
        } else {
            HideViews();
        }
    }

    /**
     * Starts the banner load and the interstitial preload. Both are asynchronous, so this returns
     * before either ad arrives.
     */
    private void LoadAd() {
        try {
            Load_Rectangle_Banner_Ad();
            LoadAdMobInterstitialAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A "decide" value of "0" (matched case-insensitively, default "0") builds an AdManagerAdView
     * with the ADX_rectangle_banner unit. Any other value builds an AdView with the
     * ADMOB_rectangle_banner unit. Both use the 300x250 medium rectangle size.
     */
    private void Load_Rectangle_Banner_Ad() {
        try {
            Bundle extras = new Bundle();
            // "npa" = "1" is the AdMob network extra for non-personalized ads. It is only attached
            // when SHOW_NON_PERSONALIZE_ADS is true.
            extras.putString("npa", "1");
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                    adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
                }
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                // The container is cleared first, so repeated resumes replace the banner rather
                // than stacking several views.
                rel_ad_layout_rectangle_banner.removeAllViews();
                adx_adView_rectangle_banner = new AdManagerAdView(MediaSetVolumeActivity.this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                // The ad view is added to the layout after loadAd has started. It shows content
                // once the load finishes.
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);
                RelativeLayout.LayoutParams rel_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, rel_params);
            } else {
                if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                    rectangle_banner_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    rectangle_banner_adRequest = new AdRequest.Builder().build();
                }
                // The AdMob branch mirrors the Ad Manager branch step for step, with AdRequest and
                // AdView types.
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_ad_layout_rectangle_banner.removeAllViews();
                adView_rectangle_banner = new AdView(MediaSetVolumeActivity.this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));
                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);
                RelativeLayout.LayoutParams rel_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, rel_params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases whichever banner views exist. Both fields may be set if the "decide" value
        // changed between loads.
        super.onDestroy();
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
        // The banners are destroyed on every pause, not only at destroy. Onresume's AdsProcess
        // then builds new ones.
        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.destroy();
        }
        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.destroy();
        }
    }

    /**
     * Collapses all four ad containers with GONE, so the volume controls take the freed space.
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
     * Preloads one interstitial, using the same "decide" switch and npa rule as the banner. The
     * result reaches the fields only through the callbacks, so showing depends on whether a load
     * has finished by the time back is pressed.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            // Read once, so both branches use the same consent choice.
            boolean is_show_non_personalize_ads = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                if (is_show_non_personalize_ads) {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                }
                // The unit ID comes from the ADX_interstitial preference, defaulting to an empty
                // string.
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
                if (is_show_non_personalize_ads) {
                    admob_interstitial_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    admob_interstitial_adRequest = new AdRequest.Builder().build();
                }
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
     * The interstitial is shown only if one is loaded for the active path and the whole app
     * process is at least STARTED, meaning it is in the foreground. Any other case finishes the
     * screen directly.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        } else {
            if (admob_interstitial != null) {
                Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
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
     * Registers a callback that nulls the ad field once the ad is shown, so the same ad object is
     * not shown twice. The failure and dismiss callbacks only log.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAG", "The ad was dismissed.");
                    }
                });
            }
            // BackScreen sets the flag true and finishes the activity. The ad is then shown from
            // it, and the flag is set false, so the net value after this path is false.
            BackScreen();
            admanager_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            if (admob_interstitial != null) {
                admob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAG", "The ad was dismissed.");
                    }
                });
            }
            // The AdMob branch repeats the same sequence: callback, finish, show, clear flag.
            BackScreen();
            admob_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    /**
     * Users with GOOGLE_PLAY_STORE_USER_ONLY false, or with ads removed, leave directly. Everyone
     * else goes through ShowAdMobInterstitialAd, which itself falls back to BackScreen when no ad
     * can be shown.
     */
    @Override
    public void onBackPressed() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                BackScreen();
            } else {
                ShowAdMobInterstitialAd();
            }
        } else {
            BackScreen();
        }
    }

    /**
     * The common exit point. It restores the shared flag to true before finishing.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }
}
