/*
 * Tests for the settings screen and the privacy screen. The settings screen must start nothing
 * when it opens, and its Share, Rate and Privacy entries are found by their visible text. The
 * rating dialog's No button must only dismiss it, while Yes must also open the store page, and the
 * back arrow must finish the screen. The privacy screen must load `privacy_url` in its WebView and
 * close on back.
 */
package com.gv.auto.connect.bluetooth.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.gv.auto.connect.bluetooth.devices.Activity.PrivacyActivity;
import com.gv.auto.connect.bluetooth.devices.Activity.SettingsActivity;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;

import org.junit.Test;

public class SettingsTest extends AppTestCase {

    /**
     * The store details page for this app's package, which the share text ends with and the rate
     * dialog's Yes button opens.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.gv.auto.connect.bluetooth.devices";

    @Test
    public void settingsSharesRatesOpensPrivacyAndGoesBack() {
        SettingsActivity settings = open(SettingsActivity.class);
        // No activity is started on open, since no update is reported.
        assertNull("no update is available, so no update flow starts", shadowOf(settings).getNextStartedActivity());

        tap(settings, "Share App");
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));

        tap(settings, "Rate App");
        Dialog rate = dialog();
        assertTrue(rate.isShowing());
        // No closes the dialog and starts nothing.
        tap(rate.findViewById(R.id.dialog_conform_btn_no));
        assertFalse(rate.isShowing());
        assertNull(shadowOf(settings).getNextStartedActivity());
        tap(settings, "Rate App");
        rate = dialog();
        // Yes opens the store page through ACTION_VIEW and also closes the dialog.
        tap(rate.findViewById(R.id.dialog_conform_btn_yes));
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(STORE_PAGE), store.getData());
        assertFalse(rate.isShowing());

        tap(settings, "Privacy Policy");
        started(settings, PrivacyActivity.class);

        tap(settings, R.id.iv_back);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void privacyLoadsThePolicyPageAndBackCloses() {
        SettingsActivity settings = open(SettingsActivity.class);
        tap(settings, "Privacy Policy");
        PrivacyActivity privacy = follow(settings, PrivacyActivity.class);
        WebView page = privacy.findViewById(R.id.webView);
        // The WebView's last load must be exactly the policy URL.
        assertEquals(EUGeneralHelper.privacy_url, shadowOf(page).getLastLoadedUrl());
        tap(privacy, R.id.iv_back);
        assertTrue(privacy.isFinishing());
    }
}
