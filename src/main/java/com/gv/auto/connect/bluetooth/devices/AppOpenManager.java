/*
 * Loads and shows a full-screen app-open ad whenever the whole process comes to the foreground.
 * The constructor registers the object for per-activity callbacks, which keep the activity that
 * will host the ad, and for process lifecycle events, whose ON_START runs showAdIfAvailable. That
 * method either shows the held ad or calls fetchAd, which loads a new one only when none is held
 * or the held one is at least four hours old. The held ad, its load time and a static showing flag
 * are shared by the show path, the load callback and the dismiss callback.
 */
package com.gv.auto.connect.bluetooth.devices;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.Utils.MyPref;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Application context passed to AppOpenAd.load.
     */
    private final FireBaseInitializeApp myApplication;
    /**
     * Most recently loaded ad; null until a load succeeds, and null again after a show is
     * dismissed or skipped.
     */
    private AppOpenAd app_open_ad = null;
    /**
     * Wall-clock milliseconds stamped when a load succeeds; measured against the four-hour window.
     */
    private long loadTime = 0;
    /**
     * Static, so every instance shares it; it turns true once the ad reports it is on screen and
     * false on dismiss, which blocks a second show in between.
     */
    private static boolean isShowingAd = false;
    private Activity currentActivity;
    /**
     * fetchAd reads this without a null check, so it must be set before the first fetch.
     */
    MyPref myPref;

    /**
     * Registering here means constructing the manager is enough to wire it in;
     * FireBaseInitializeApp creates it in onCreate.
     */
    public AppOpenManager(FireBaseInitializeApp myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Rebuilt for each created activity, so later reads use the latest activity as context.
        myPref = new MyPref(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Kept current on both start and resume because it is the host passed to show().
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared when any activity is destroyed, regardless of which one is current.
        currentActivity = null;
    }


    /**
     * With REMOVE_ADS set, or without GOOGLE_PLAY_STORE_USER_ONLY, this only fetches. Otherwise a
     * fresh ad that is not already on screen is shown when EUGeneralHelper.is_show_open_ad is
     * true. When that flag is false, the held ad is discarded and a new one is fetched.
     */
    public void showAdIfAvailable() {
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            fetchAd();
        } else {
            if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                // isAdMissingOrExpired is false only when an ad is held and was loaded under four
                // hours ago, so this branch shows only a fresh ad that is not already on screen.
                if (!isShowingAd && !isAdMissingOrExpired()) {
                    FullScreenContentCallback fullScreenContentCallback =
                            new FullScreenContentCallback() {

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Dismissal drops the used ad, clears the showing flag,
                                    // preloads the next ad and re-enables showing for the next
                                    // foregrounding.
                                    app_open_ad = null;
                                    isShowingAd = false;
                                    fetchAd();
                                    EUGeneralHelper.is_show_open_ad = true;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Set here rather than before show(), so the flag becomes true
                                    // only once the ad is actually on screen.
                                    isShowingAd = true;
                                }
                            };
                    if (EUGeneralHelper.is_show_open_ad) {
                        app_open_ad.setFullScreenContentCallback(fullScreenContentCallback);
                        app_open_ad.show(currentActivity);
                    }else {
                        // Dropping the ad first makes isAdMissingOrExpired return true, so the
                        // fetchAd below really starts a load.
                        app_open_ad = null;
                        isShowingAd = false;
                        fetchAd();
                    }
                } else {
                    fetchAd();
                }
            } else {
                fetchAd();
            }
        }
    }

    /**
     * Fires on the process-wide ON_START, when the app as a whole returns to the foreground, not
     * on every activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    /**
     * The load is asynchronous and its result arrives in the callback, so app_open_ad is unchanged
     * when this returns. A second call made before the first load completes starts another load.
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (!isAdMissingOrExpired()) {
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        // Together, the ad and its timestamp keep isAdMissingOrExpired false for
                        // the next four hours.
                        app_open_ad = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failure leaves the fields untouched, so the next fetchAd tries again.
                        super.onAdFailedToLoad(loadAdError);
                    }
                };
        AdRequest request = getAdRequest();
        // A stored "decide" of "0" (also the default when unset) loads the ADX_appopen unit id;
        // any other value loads ADMOB_appopen. Both ids default to empty.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            AppOpenAd.load(myApplication, myPref.getPref("ADX_appopen", ""), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        } else {
            AppOpenAd.load(myApplication, myPref.getPref("ADMOB_appopen", ""), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        // "npa" set to "1" asks the AdMob adapter for non-personalized ads; the bundle is attached
        // only when SHOW_NON_PERSONALIZE_ADS is set.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
            return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            return new AdRequest.Builder().build();
        }
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: an ad loaded at 1,000 ms and checked at 14,401,000 ms gives 14,400,000, which
        // is not below 3,600,000 × 4 = 14,400,000, so exactly four hours counts as expired.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Returns true when no ad is held or the held ad is older than four hours.
     */
    public boolean isAdMissingOrExpired() {
        return app_open_ad == null || !wasLoadTimeLessThanNHoursAgo(4);
    }


}
