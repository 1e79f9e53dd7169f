/*
 * Shows the details of one Bluetooth device, read from string extras of the launching intent,
 * above a medium-rectangle ad. onCreate fills the five text views once. A missing alias is shown
 * as "Bluetooth", while any other missing extra comes back as null. The ad flow matches the scan
 * screen: each onResume runs AdMobConsent, AdsProcess, LoadAd and Load_Rectangle_Banner_Ad, and
 * HideViews collapses the ad area when no ad should show. onPause and onDestroy destroy whichever
 * ad view fields are set, and the next onResume builds a fresh view.
 */
package com.gv.auto.connect.bluetooth.devices.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.gv.auto.connect.bluetooth.devices.R;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralClass;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.Utils.MyPref;

public class DeviceDetailActivity extends AppCompatActivity {

    TextView tvDeviceType, tvAddress, tvAlias, tvDeviceClass, tvUuids;
    ImageView ivBack;
    MyPref myPref;

    // Ads declaration
    ShimmerFrameLayout shimmer_view_container;
    RelativeLayout rel_ad_layout_rectangle_banner, rl_ad_loading, rl_ads;
    /**
     * Each load creates only one of the two ad view fields, chosen by the 'decide' preference; the
     * other stays null unless an earlier load took the other branch.
     */
    AdView adView_rectangle_banner;
    AdRequest rectangle_banner_adRequest;

    AdManagerAdView adx_adView_rectangle_banner;
    AdManagerAdRequest adx_rectangle_banner_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail);
        myPref = new MyPref(this);
        EUGeneralHelper.is_show_open_ad = true;
        tvDeviceType = findViewById(R.id.tvDeviceType);
        tvAddress = findViewById(R.id.tvAddress);
        tvAlias = findViewById(R.id.tvAlias);
        tvDeviceClass = findViewById(R.id.tvDeviceClass);
        tvUuids = findViewById(R.id.tvUuids);
        ivBack = findViewById(R.id.ivBack);

        tvDeviceType.setText(getIntent().getStringExtra("type"));
        tvAddress.setText(getIntent().getStringExtra("address"));
        // getStringExtra returns null when the caller supplied no alias, so the fixed text is
        // shown instead.
        if (getIntent().getStringExtra("alias") == null){
            tvAlias.setText("Bluetooth");
        }else{
            tvAlias.setText(getIntent().getStringExtra("alias"));
        }
        tvDeviceClass.setText(getIntent().getStringExtra("class"));
        tvUuids.setText(getIntent().getStringExtra("uuids"));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }

    @Override
    protected void onResume() {
        try{
            super.onResume();
            // The ad chain runs on every resume, not just the first, so returning to this screen
            // reloads the ad that onPause destroyed.
            AdMobConsent();
        }catch (Exception e){
            e.toString();
        }
    }

    /**
     * Same decision order as the scan screen: removed ads or no network hide the area, a non-EEA
     * user or recorded consent loads an ad, and only an EEA user without recorded consent goes to
     * DoConsentProcess.
     */
    private void AdMobConsent() {
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)){
            HideViews();
        }else if (!EUGeneralClass.isOnline(this)) {
            HideViews();
        }else if (!FastSave.getInstance().getBoolean("EEA_USER", false)){
            AdsProcess();
        }else if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)){
            AdsProcess();
        }else{
            EUGeneralClass.DoConsentProcess(this);
        }
    }

    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            shimmer_view_container = findViewById(R.id.shimmer_view_container);
            rl_ads = findViewById(R.id.rl_ads);
            rl_ad_loading = findViewById(R.id.rl_ad_loading);
            // This layout wraps the ad in an outer rl_ads container that HideViews sets to GONE,
            // so it must be made visible along with the shimmer and loading views.
            if (rl_ads.getVisibility() == View.GONE) {
                rl_ads.setVisibility(View.VISIBLE);
            }
            if (shimmer_view_container.getVisibility() == View.GONE) {
                shimmer_view_container.setVisibility(View.VISIBLE);
            }
            if (rl_ad_loading.getVisibility() == View.GONE) {
                rl_ad_loading.setVisibility(View.VISIBLE);
            }
            LoadAd();
        } else {
            HideViews();
        }
    }

    private void LoadAd() {
        try {
            Load_Rectangle_Banner_Ad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A 'decide' value of "0" (or unset) builds an Ad Manager view with the ADX_rectangle_banner
     * unit; any other value builds an AdMob view with ADMOB_rectangle_banner. Both use the fixed
     * 300x250 MEDIUM_RECTANGLE size rather than an adaptive width. The new view is kept in a field
     * so onPause and onDestroy can destroy it.
     */
    private void Load_Rectangle_Banner_Ad() {
        try {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                    adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
                }

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                // Clearing the container drops the view destroyed in onPause before the
                // replacement is added.
                rel_ad_layout_rectangle_banner.removeAllViews();
                adx_adView_rectangle_banner = new AdManagerAdView(this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, params);

            } else {
                if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                    rectangle_banner_adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    rectangle_banner_adRequest = new AdRequest.Builder().build();
                }

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_ad_layout_rectangle_banner.removeAllViews();
                adView_rectangle_banner = new AdView(this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));
                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The two fields are checked separately because earlier loads may have created either,
        // both or neither.
        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.destroy();
        }
        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.destroy();
        }
    }

    /**
     * A destroyed ad view is not reused; the next onResume creates a replacement through
     * Load_Rectangle_Banner_Ad.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.destroy();
        }
        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.destroy();
        }
    }

    /**
     * Looks up each view again since this can run before AdsProcess assigned the fields, and hides
     * the outer rl_ads container together with the inner ad views.
     */
    private void HideViews() {
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);

        rl_ads = findViewById(R.id.rl_ads);
        rl_ads.setVisibility(View.GONE);

        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        shimmer_view_container.setVisibility(View.GONE);
        rl_ad_loading = findViewById(R.id.rl_ad_loading);
        rl_ad_loading.setVisibility(View.GONE);
    }


}
