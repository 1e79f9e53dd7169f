package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
 * There is no ad server, so ad views stay empty and every load reports a LoadAdError to its
 * callback on the main thread. Only the members this app calls are here.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * The load of every full-screen ad type: with no ad server it fails, and the callback hears so
     * on the main thread, as it would from the SDK.
     */
    public static void load(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noAdServer()));
    }
}
