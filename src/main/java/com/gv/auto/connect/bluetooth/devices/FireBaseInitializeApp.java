/*
 * Application class that, when the process is created, starts the mobile ads SDK and the FastSave
 * store, splits a string from a native library into two EUGeneralHelper values, records a
 * GOOGLE_PLAY_STORE_USER_ONLY flag and creates the AppOpenManager that drives app-open ads. The
 * installer check compares the installing package name against six store package names. The static
 * instance is assigned in onCreate, so getInstance returns null before that.
 */
package com.gv.auto.connect.bluetooth.devices;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.MobileAds;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;

public class FireBaseInitializeApp extends MultiDexApplication {

    /**
     * Installer package names that isInstalledVia accepts, compared case-insensitively.
     */
    private final static String google_play_store_package = "com.android.vending";
    private static final String samsung_store_package = "com.sec.android.app.samsungapps";
    private static final String amazon_store_package = "com.amazon.venezia";
    private static final String xiomi_store_package = "com.xiaomi.market";
    private static final String oppo_store_package = "com.oppo.market";
    private static final String vivo_store_package = "com.vivo.appstore";

    static {
        // Loaded during class initialization, before any instance exists, because StringADMobCode
        // is implemented in this library.
        System.loadLibrary("native-lib");
    }

    private static FireBaseInitializeApp fire_base_app;
    /**
     * The method modifier and the inner block both lock the class object; the lock is reentrant,
     * so the nesting does not deadlock.
     */
    public static synchronized FireBaseInitializeApp getInstance() {
        synchronized (FireBaseInitializeApp.class) {
            return fire_base_app;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate so that getInstance works for the steps below.
        fire_base_app = this;
        // Initialization completes asynchronously; the callback only logs.
        MobileAds.initialize(this, initializationStatus -> {
            Log.e("Mobile Ads :","Mobile Ads initialize complete!");
        });
        // Must come before every FastSave.getInstance() call, here and in AppOpenManager.
        FastSave.init(getApplicationContext());

        String adMobCode = StringADMobCode();
        // The native string must contain "::". With fewer than two parts, adMobCodeParts[1] throws
        // ArrayIndexOutOfBoundsException and onCreate aborts.
        String[] adMobCodeParts = adMobCode.split("::");
        // The text before the first "::" becomes the publisher id and the next part becomes the
        // file URL; any further parts are ignored.
        EUGeneralHelper.ad_mob_pub_id = adMobCodeParts[0];
        EUGeneralHelper.file_url = adMobCodeParts[1];

        try {
            if (isInstalledViaGooglePlay(getApplicationContext())) {
                FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true);
            } else {
                FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true);
        }

        // The instance is not kept here; its constructor registers it for activity and process
        // lifecycle callbacks.
        new AppOpenManager(this);
    }

    /**
     * Implemented in the native-lib library loaded by the static initializer.
     */
    public native String StringADMobCode();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Makes the secondary dex files loadable before onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Any of the six listed stores counts, not only the one named here.
     */
    public static boolean isInstalledViaGooglePlay(Context context) {
        return isInstalledVia(context);
    }

    public static boolean isInstalledVia(Context context) {
        String installer = getInstallerPackageName(context);
        // A null installer counts as no store.
        if (installer == null) return false;
        return installer.equalsIgnoreCase(google_play_store_package) ||
                installer.equalsIgnoreCase(samsung_store_package) ||
                installer.equalsIgnoreCase(amazon_store_package) ||
                installer.equalsIgnoreCase(xiomi_store_package) ||
                installer.equalsIgnoreCase(oppo_store_package) ||
                installer.equalsIgnoreCase(vivo_store_package);
    }

    private static String getInstallerPackageName(final Context context) {
        String pkgName;
        try {
            pkgName = context.getPackageName();
            final PackageManager pkgManager = context.getPackageManager();
            // On API 30 and above, InstallSourceInfo is tried first; below that level, or when it
            // returns null, the older getInstallerPackageName is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                final InstallSourceInfo sourceInfo = pkgManager.getInstallSourceInfo(pkgName);
                if (sourceInfo != null) {
                    return sourceInfo.getInstallingPackageName();
                }
            }

            return pkgManager.getInstallerPackageName(pkgName);
        } catch (final PackageManager.NameNotFoundException e) {
            // An unknown package yields an empty string, which matches no store name, so
            // isInstalledVia returns false.
            return "";
        }
    }
}
