package com.gv.auto.connect.bluetooth.devices.Utils;

/**
 * Shared values for the ad, consent and store helpers. ad_mob_pub_id and file_url are filled from
 * the native string when the app starts.
 */
public class EUGeneralHelper {
    public static String ad_mob_pub_id = "";
    public static String file_url = "";
    /**
     * Completed by a package name, as the share and rate actions do.
     */
    public static String rate_url = "https://play.google.com/store/apps/details?id=";
    public static String more_url = "https://play.google.com/store/apps";
    public static String privacy_url = "https://sites.example/view/privacy-policy";
    /**
     * Whether the app-open ad may show when the app comes back. Screens set it on entry and an
     * interstitial clears it.
     */
    public static boolean is_show_open_ad = true;
}
