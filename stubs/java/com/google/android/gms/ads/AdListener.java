package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
 * There is no ad server, so ad views stay empty and every load reports a LoadAdError to its
 * callback on the main thread. Only the members this app calls are here.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
