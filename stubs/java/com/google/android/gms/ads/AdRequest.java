package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
 * There is no ad server, so ad views stay empty and every load reports a LoadAdError to its
 * callback on the main thread. Only the members this app calls are here.
 */
public class AdRequest {
    /** Network extras by adapter class name, as the builder was given them. */
    final Bundle networkExtras;

    protected AdRequest(Builder builder) {
        networkExtras = builder.networkExtras;
    }

    public static class Builder {
        final Bundle networkExtras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
