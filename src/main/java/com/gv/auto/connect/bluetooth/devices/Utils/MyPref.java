/*
 * Typed get/set wrapper around one private SharedPreferences file named BLUETOOTH_AUTO_CONNECT,
 * plus key names for ad settings. The constructor opens the file and creates a single editor that
 * every setter reuses. Each setter commits at once, writing synchronously on the calling thread.
 * The getter overload that runs is picked by the type of the default value, so getPref(key, 0)
 * reads an int and getPref(key, "") reads a string.
 */
package com.gv.auto.connect.bluetooth.devices.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class MyPref {
    /**
     * Key names callers pass to setPref and getPref; nothing in this class reads them itself.
     */
    public static final String ADMOB_APPOPEN = "ADMOB_appopen";
    public static final String ADX_APPOPEN = "ADX_appopen";
    public static final String ADMOB_INTERSTITIAL = "ADMOB_interstitial";
    public static final String ADX_INTERSTITIAL = "ADX_interstitial";
    public static final String ADMOB_REWARDED = "ADMOB_rewarded";
    public static final String ADX_REWARDED = "ADX_rewarded";
    public static final String ADMOB_BANNER = "ADMOB_banner";
    public static final String ADX_BANNER = "ADX_banner";
    public static final String ADMOB_RECTANGLE_BANNER = "ADMOB_rectangle_banner";
    public static final String ADX_RECTANGLE_BANNER = "ADX_rectangle_banner";
    public static final String ADMOB_NATIVE = "ADMOB_native";
    public static final String ADX_NATIVE = "ADX_native";
    public static final String DECIDE = "decide";

    private static final String PREF_NAME = "BLUETOOTH_AUTO_CONNECT";
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context mContext;


    public MyPref(Context context) {
        mContext = context;
        pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void setPref(String key, Set<String> val) {
        editor.putStringSet(key, val);
        // commit returns a success flag, which is dropped here, so a failed write goes unnoticed.
        editor.commit();
    }

    public Set<String> getPref(String key, Set<String> def) {
        return pref.getStringSet(key, def);
    }

    public void setPref(String key, int val) {
        editor.putInt(key, val);
        editor.commit();
    }

    /**
     * Returns def when the key is absent. If the key holds a value of another type,
     * SharedPreferences throws ClassCastException. The int result is boxed to Integer.
     */
    public Integer getPref(String key, int def) {
        return pref.getInt(key, def);
    }


    public void setPref(String key, String val) {
        editor.putString(key, val);
        editor.commit();
    }

    public String getPref(String key, String def) {
        return pref.getString(key, def);
    }

    public void setPref(String key, boolean val) {
        editor.putBoolean(key, val);
        editor.commit();
    }

    public boolean getPref(String key, boolean def) {
        return pref.getBoolean(key, def);
    }

    /**
     * Removes every key in this file, including keys written by other instances or code.
     */
    public void clearPref() {
        editor.clear();
        editor.commit();
    }

}
