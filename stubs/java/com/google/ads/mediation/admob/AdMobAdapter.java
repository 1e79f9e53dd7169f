package com.google.ads.mediation.admob;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
 * There is no ad server, so ad views stay empty and every load reports a LoadAdError to its
 * callback on the main thread. Only the members this app calls are here.
 * The app only names this class as the key of its "npa" network extras.
 */
public final class AdMobAdapter {
}
