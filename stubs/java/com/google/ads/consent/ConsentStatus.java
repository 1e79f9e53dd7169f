package com.google.ads.consent;

/**
 * Stand-in for Google's EU consent library (com.google.android.ads.consent), which no registry
 * here serves. There is no consent server, so the user's location is unknown, which counts as
 * in the EEA; the status set is kept. Only the members this app calls are here.
 */
public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
