/*
 * Hub screen for Bluetooth media. A switch shows and changes whether the adapter is on, and three
 * rows open the paired-device, volume and player screens. onCreate stores the package of the first
 * app that answers an audio view intent under "default" in the "MediaPlayer" preferences. On each
 * resume, stored flags decide whether a native ad is loaded into native_ad_layout or the ad area
 * is hidden. The loaded ad is kept in ad_mob_native_ad so onPause and onDestroy can release it.
 */
package com.gv.auto.connect.bluetooth.devices.Activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.gv.auto.connect.bluetooth.devices.R;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralClass;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.Utils.MyPref;

import java.io.File;
import java.util.List;

public class BluetoothMediaActivity extends AppCompatActivity {

    ImageView ivBack;
    Switch switchBluetooth;
    LinearLayout layPairedDevice, laySetVolume, layMediaPlayer;
    RelativeLayout rel_native_ad, rl_ad_loading;
    BluetoothAdapter bluetoothAdapter;
    ShimmerFrameLayout shimmer_view_container;
    AdRequest admob_native_ad_request;
    AdManagerAdRequest admanager_native_ad_request;
    /**
     * The native ad currently bound to the layout; null until the first ad arrives.
     */
    NativeAd ad_mob_native_ad;
    MyPref myPref;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_media);
        myPref = new MyPref(this);
        EUGeneralHelper.is_show_open_ad = true;
        ivBack = findViewById(R.id.ivBack);
        switchBluetooth = findViewById(R.id.switchBluetooth);
        layPairedDevice = findViewById(R.id.layPairedDevice);
        laySetVolume = findViewById(R.id.laySetVolume);
        layMediaPlayer = findViewById(R.id.layMediaPlayer);
        // Private preferences holding the chosen audio app's package under the key "default".
        sharedPreferences = getSharedPreferences("MediaPlayer", MODE_PRIVATE);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The starting state comes from the adapter and is set before the listener is attached, so
        // this call does not fire an enable request.
        switchBluetooth.setChecked(bluetoothAdapter.isEnabled());
        // Used only to ask which activities can view audio; nothing is started with it.
        // setDataAndType replaces the type set just before.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("audio/*");
        intent.setDataAndType(Uri.fromFile(new File("content://media/internal/")), "audio/*");
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
        // With no matching app, "default" keeps whatever was stored before, or stays absent.
        // Otherwise the first match's package is written, and commit writes it before returning.
        if (!list.isEmpty())
        {
            editor = sharedPreferences.edit();
            editor.putString("default", "" + list.get(0).activityInfo.applicationInfo.packageName);
            editor.commit();
        }

        // Checking the switch opens the system enable dialog (request code 1). Unchecking turns
        // the adapter off directly. This also fires when onActivityResult unchecks the switch, so
        // disable is then called on an adapter that is already off.
        switchBluetooth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                if (b)
                {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 1);
                }
                else
                {
                    bluetoothAdapter.disable();
                }
            }
        });

        layPairedDevice.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The paired-device screen opens only while Bluetooth is on, and the "data" extra
                // "mediaPaired" is passed to it; otherwise a toast asks the user to turn it on.
                if (bluetoothAdapter.isEnabled())
                {
                    Intent intent = new Intent(BluetoothMediaActivity.this, PairedDeviceActivity.class);
                    intent.putExtra("data", "mediaPaired");
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(BluetoothMediaActivity.this, "Please turn on Bluetooth", Toast.LENGTH_SHORT).show();
                }
            }
        });

        laySetVolume.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(BluetoothMediaActivity.this, MediaSetVolumeActivity.class);
                startActivity(intent);
            }
        });

        layMediaPlayer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(BluetoothMediaActivity.this, MediaPlayerActivity.class);
                startActivity(intent);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }

    @Override
    protected void onResume()
    {
        try
        {
            super.onResume();
            // Exceptions from the ad path are caught and dropped so resuming never fails because
            // of ads.
            AdMobConsent();
        }
        catch (Exception e)
        {
            e.toString();
        }
    }

    /**
     * REMOVE_ADS set hides the ads, and so does being offline. A non-EEA user, or an EEA user with
     * ADS_CONSENT_SET, goes on to AdsProcess. Any other EEA user goes to the consent flow, and the
     * ad views are left unchanged.
     */
    private void AdMobConsent()
    {
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false))
        {
            HideViews();
        }
        else
        {
            if (!EUGeneralClass.isOnline(this))
            {
                HideViews();
            }
            else
            {
                if (!FastSave.getInstance().getBoolean("EEA_USER", false))
                {
                    AdsProcess();
                }
                else
                {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false))
                    {
                        AdsProcess();
                    }
                    else
                    {
                        EUGeneralClass.DoConsentProcess(this);
                    }
                }
            }
        }
    }

    /**
     * Loads only when GOOGLE_PLAY_STORE_USER_ONLY is true, showing the shimmer and loading
     * placeholders first; otherwise everything ad-related is hidden.
     */
    private void AdsProcess()
    {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false))
        {
            shimmer_view_container = findViewById(R.id.shimmer_view_container);
            rl_ad_loading = findViewById(R.id.rl_ad_loading);

            if(shimmer_view_container.getVisibility() == View.GONE)
            {
                shimmer_view_container.setVisibility(View.VISIBLE);
            }

            if(rl_ad_loading.getVisibility() == View.GONE)
            {
                rl_ad_loading.setVisibility(View.VISIBLE);
            }
            LoadAd();
        }
        else
        {
            HideViews();
        }
    }

    private void LoadAd()
    {
        try
        {
            LoadAdMobNativeAd();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Looked up again because these fields stay null until an ad request has run.
     */
    private void HideViews()
    {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);

        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        shimmer_view_container.setVisibility(View.GONE);

        rl_ad_loading = findViewById(R.id.rl_ad_loading);
        rl_ad_loading.setVisibility(View.GONE);
    }

    /**
     * Picks the ADX_native unit when "decide" is "0" or unset, else ADMOB_native. The ad container
     * is hidden and emptied before the request, so no earlier ad is visible while loading. It
     * becomes visible only in the loaded callback.
     */
    private void LoadAdMobNativeAd()
    {
        AdLoader.Builder builder;

        if (myPref.getPref("decide","0").equalsIgnoreCase("0"))
        {
            builder = new AdLoader.Builder(this, myPref.getPref("ADX_native",""));
        }
        else
        {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native",""));
        }

        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        frameLayout.removeAllViews();

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener()
        {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd)
            {
                // An ad that arrives after the screen is gone is released, not shown.
                if (isDestroyed())
                {
                    nativeAd.destroy();
                    return;
                }
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));

                // Inflated without a parent, then bound and added to the frame that was emptied
                // above.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                PopulateAdMobNativeAdView(nativeAd, adView);
                frameLayout.addView(adView);
            }
        });

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // A failed load is only logged; ad_layout stays hidden from the step above, while the
        // placeholders keep the visibility AdsProcess gave them.
        AdLoader adLoader = builder.withAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        // The request type must match the builder's unit: an Ad Manager request for the ADX unit,
        // an AdMob request for the ADMOB unit. Both checks read "decide" the same way. The npa=1
        // extras, the AdMob flag for non-personalized ads, are added only when
        // SHOW_NON_PERSONALIZE_ADS is set.
        if(myPref.getPref("decide","0").equalsIgnoreCase("0"))
        {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false))
            {
                admanager_native_ad_request = new AdManagerAdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            }
            else
            {
                admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            }

            adLoader.loadAd(admanager_native_ad_request);
        }
        else
        {
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false))
            {
                admob_native_ad_request = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            }
            else
            {
                admob_native_ad_request = new AdRequest.Builder().build();
            }

            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Keeps the ad for later release, registers the icon, headline, call-to-action and media views
     * with the NativeAdView, fills in their content, and calls setNativeAd last so the view is
     * bound to the ad after every asset view is registered.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView)
    {
        ad_mob_native_ad = nativeAd;

        View iconView = adView.findViewById(R.id.ad_app_icon);
        iconView.setEnabled(false);

        View titleView = adView.findViewById(R.id.ad_headline);
        titleView.setEnabled(false);

        View ctaView = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(iconView);
        adView.setHeadlineView(titleView);
        adView.setCallToActionView(ctaView);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        ((TextView) titleView).setText(nativeAd.getHeadline());
        ((Button) ctaView).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();
        // Ads without an icon hide the icon view instead of showing an empty image.
        if (icon == null)
        {
            iconView.setVisibility(View.GONE);
        }
        else
        {
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Declining the enable request leaves Bluetooth off, so the switch goes back off.
        if (requestCode == 1 && resultCode != RESULT_OK)
        {
            switchBluetooth.setChecked(false);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the last bound ad; ads that arrive after destruction are destroyed in the
        // loaded callback instead.
        if (ad_mob_native_ad != null)
        {
            Log.e("Destroy :", "Native Ad destroyed...");
            ad_mob_native_ad.destroy();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The stored ad is destroyed on every pause; the next onResume requests a fresh one and
        // LoadAdMobNativeAd clears the frame before it arrives.
        if (ad_mob_native_ad != null)
        {
            Log.e("Pause :", "Native Ad paused...");
            ad_mob_native_ad.destroy();
        }
    }
}
