/*
 * Static helpers that activities call for system bar colours, share and store intents, a
 * connectivity check, toasts, and rate, exit and ad-consent dialogs. Most methods act on the
 * Activity passed to them. The constructor, ShareApp and MoreApps also store that Activity in the
 * static mContext field, so the last caller's activity stays referenced there. The consent flow
 * starts in DoConsentProcess, which opens ShowAdMobConsentDialog. The user's choice is written
 * both to ConsentInformation and to three FastSave booleans that other code can read. Leaving the
 * app happens in one of two ways: FinishApp closes one activity, while ExitApp kills the whole
 * process.
 */
package com.gv.auto.connect.bluetooth.devices.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.gv.auto.connect.bluetooth.devices.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EUGeneralClass {
    /**
     * Shared by every call and instance. The constructor, ShareApp and MoreApps each overwrite it
     * with the activity they were given.
     */
    private static Activity mContext;
    private static String TAG = "EUGeneralClass: ";
    public static boolean is_online = false;

    public EUGeneralClass(Activity context) {
        mContext = context;
    }

    /**
     * Paints both the status bar and the navigation bar white. Below API 21 (LOLLIPOP) these
     * window setters do not exist, so the method then does nothing.
     */
    public static void BottomNavigationColor(Activity mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mContext.getWindow().setStatusBarColor(mContext.getResources().getColor(R.color.white));
            mContext.getWindow().setNavigationBarColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * Same as BottomNavigationColor but black, for the splash screen.
     */
    public static void BottomNavigationColorSplash(Activity mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mContext.getWindow().setStatusBarColor(mContext.getResources().getColor(R.color.black));
            mContext.getWindow().setNavigationBarColor(mContext.getResources().getColor(R.color.black));
        }
    }

    //Generic Method
    public static void ShareApp(Activity mActivity) {
        try {
            mContext = mActivity;
            // The subject is the app name followed by " :". The body repeats the subject, adds a
            // newline, then EUGeneralHelper.rate_url with this package name appended, so the
            // shared link points at this app.
            String sub = mContext.getResources().getString(R.string.app_name) + " :";
            String body = EUGeneralHelper.rate_url + mContext.getPackageName();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, sub);
            intent.putExtra(Intent.EXTRA_TEXT, sub + "\n" + body);
            // A chooser titled "Share via" lets the user pick the target app. Any exception is
            // printed and swallowed, so the caller never sees a failure.
            mContext.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens EUGeneralHelper.more_url in whatever app handles ACTION_VIEW for it. Exceptions are
     * printed and ignored.
     */
    public static void MoreApps(Activity mActivity) {
        try {
            mContext = mActivity;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(EUGeneralHelper.more_url));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when there is an active network using Wi-Fi, cellular, Ethernet or
     * Bluetooth transport. Example: on API 23+ with no active network it returns false at once.
     * Below API 23 it falls back to NetworkInfo and only checks isConnected().
     */
    public static Boolean isOnline(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = conMgr.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities capabilities = conMgr.getNetworkCapabilities(network);

            // Null capabilities, for example when the network drops between the two calls, count
            // as offline.
            return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
        } else {
            NetworkInfo activeNetworkInfo = conMgr.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
    }

    //Toast Method
    public static void ShowSuccessToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void ShowInfoToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void ShowWarningToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void ShowErrorToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    //General Method
    public static void ConformRateDialog(Activity mActivity) {
        final Dialog conform_dialog = new Dialog(mActivity, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);
        conform_dialog.setCancelable(false);
        Button btnYes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btnNo = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                try {
                    // The store link is EUGeneralHelper.rate_url plus this package name, the same
                    // link ShareApp sends.
                    Uri uri = Uri.parse(EUGeneralHelper.rate_url + mActivity.getPackageName());
                    Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                    mActivity.startActivity(goMarket);
                    // Set only after startActivity returns. If no app handles the link, the
                    // exception skips this flag, but the dialog still closes below.
                    EUGeneralHelper.is_show_open_ad = true;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                conform_dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    /**
     * Reuses the rate layout and rewrites its header, message and button labels into an exit
     * prompt. Unlike the rate dialog it keeps the default cancelable setting, so back dismisses
     * it.
     */
    public static void ExitDialog(Context context, Activity mActivity) {
        final Dialog conform_dialog = new Dialog(context, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);
        Button btnYes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btnNo = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView exit_header = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView exit_message = conform_dialog.findViewById(R.id.dialog_conform_txt_message);
        exit_header.setText("Exit");
        exit_message.setText("Are you sure you want to exit from application?");
        btnYes.setText("Exit");
        btnNo.setText("Cancel");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
                // Only finishes mActivity; the process and any other activities keep running,
                // unlike ExitApp.
                FinishApp(mActivity);

            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    /**
     * Hard exit: removes the task from recents, then kills this process. The consent dialog's exit
     * choice uses it.
     */
    public static void ExitApp(Activity activity) {
        activity.finishAndRemoveTask();
        //killing the process really kills this application
        //activity is only destroyed in the context of application
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static void FinishApp(Activity activity) {
        activity.finish();
    }

    /**
     * Always opens the consent dialog with isFinish false, so the user cannot dismiss it without
     * choosing an option.
     */
    public static void DoConsentProcess(Activity mActvity) {
        String android_id = Settings.Secure.getString(mActvity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String android_id_md5 = md5(android_id).toUpperCase();
        ShowAdMobConsentDialog(false, mActvity);
    }

    /**
     * Returns the MD5 digest of the default-charset bytes of s as 32 lower-case hex characters, or
     * an empty string if MD5 is unavailable.
     */
    public static final String md5(final String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF stops sign extension: byte -1 would otherwise print as
                // ffffffff, but 0xFF & -1 is 255, printed as ff. The loop below pads single
                // digits, so 0x0A becomes 0a and every byte yields exactly two characters.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2) h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * isFinish decides whether back or an outside tap may close the dialog without a choice being
     * made.
     */
    public static void ShowAdMobConsentDialog(boolean isFinish, Activity mActvity) {
        final Dialog eu_consent_dialog = new Dialog(mActvity, R.style.TransparentBackground);
        eu_consent_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        eu_consent_dialog.setContentView(R.layout.eu_consent_custom);
        eu_consent_dialog.setCancelable(isFinish);
        TextView eudialog_txt_appname = eu_consent_dialog.findViewById(R.id.eudialog_txt_appname);
        TextView eudialog_txt_care = eu_consent_dialog.findViewById(R.id.eudialog_txt_care);
        TextView eudialog_txt_askcontinue = eu_consent_dialog.findViewById(R.id.eudialog_txt_askcontinue);
        TextView eudialog_txt_desc = eu_consent_dialog.findViewById(R.id.eudialog_txt_desc);
        TextView eudialog_lbl_learnmore = eu_consent_dialog.findViewById(R.id.eudialog_lbl_learnmore);
        TextView eudialog_lbl_continue = eu_consent_dialog.findViewById(R.id.eudialog_lbl_continue);
        TextView eudialog_lbl_irrelevant = eu_consent_dialog.findViewById(R.id.eudialog_lbl_irrelevant);
        TextView eudialog_lbl_removeads = eu_consent_dialog.findViewById(R.id.eudialog_lbl_removeads);
        TextView eudialog_lbl_exit = eu_consent_dialog.findViewById(R.id.eudialog_lbl_exit);

        RelativeLayout eudialog_rel_continue = eu_consent_dialog.findViewById(R.id.eudialog_rel_continue);
        RelativeLayout eudialog_rel_irrelevant = eu_consent_dialog.findViewById(R.id.eudialog_rel_irrelevant);
        RelativeLayout eudialog_rel_removeads = eu_consent_dialog.findViewById(R.id.eudialog_rel_removeads);
        RelativeLayout eudialog_rel_exit = eu_consent_dialog.findViewById(R.id.eudialog_rel_exit);

        eudialog_txt_appname.setText(mActvity.getString(R.string.app_name));
        // These texts are set in code, overriding whatever the layout defines.
        eudialog_txt_care.setText("We care about your privacy & data security." + "We keep this app free by showing ads.");
        eudialog_txt_askcontinue.setText("Can we continue to use yor data to tailor ads for you?");
        eudialog_txt_desc.setText("Inline with the new Data protection and security service," +
                " we need your consent to serve ads tailored for you.");
        eudialog_lbl_learnmore.setText("Privacy & Policy\nHow App & our partners uses your data!");

        // Continue: stores PERSONALIZED consent, then saves REMOVE_ADS false,
        // SHOW_NON_PERSONALIZE_ADS false and ADS_CONSENT_SET true, so later code can see that a
        // choice was made.
        eudialog_rel_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eu_consent_dialog.cancel();
                ShowSuccessToast(mActvity, "Thank you for continue to see personalize ads!");
                ConsentInformation.getInstance(mActvity).setConsentStatus(ConsentStatus.PERSONALIZED);
                FastSave.getInstance().saveBoolean("REMOVE_ADS", false);
                FastSave.getInstance().saveBoolean("SHOW_NON_PERSONALIZE_ADS", false);
                FastSave.getInstance().saveBoolean("ADS_CONSENT_SET", true);
            }
        });
        // Irrelevant ads: same as continue, except consent is NON_PERSONALIZED and
        // SHOW_NON_PERSONALIZE_ADS is saved as true.
        eudialog_rel_irrelevant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eu_consent_dialog.cancel();
                ShowSuccessToast(mActvity, "Thank you for continue to see non-personalize ads!");
                ConsentInformation.getInstance(mActvity).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                FastSave.getInstance().saveBoolean("REMOVE_ADS", false);
                FastSave.getInstance().saveBoolean("SHOW_NON_PERSONALIZE_ADS", true);
                FastSave.getInstance().saveBoolean("ADS_CONSENT_SET", true);
            }
        });
        // Exit: closes the dialog and kills the process through ExitApp, without saving any
        // consent or FastSave flag.
        eudialog_rel_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eu_consent_dialog.cancel();
                ExitApp(mActvity);
            }
        });
        // Opens EUGeneralHelper.privacy_url but leaves the dialog showing, so the user comes back
        // to it to choose.
        eudialog_lbl_learnmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EUGeneralHelper.privacy_url));
                mActvity.startActivity(intent);
            }
        });
        eu_consent_dialog.show();

    }

}
