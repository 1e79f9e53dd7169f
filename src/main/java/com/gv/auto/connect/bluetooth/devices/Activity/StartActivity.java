/*
 * Builds the launcher screen from its view binding and sends one consent-status request keyed by
 * ad_mob_pub_id. It then wires two buttons, and each starts a new activity without finishing this
 * one. The consent answer arrives later through the listener and is only written to FastSave. A
 * failed update writes nothing, so an EEA_USER value stored by an earlier run stays as it was.
 */
package com.gv.auto.connect.bluetooth.devices.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralClass;
import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.databinding.ActivityStartBinding;

/**
 * Launcher screen. Start opens the home screen, Settings opens the settings, and back asks before
 * leaving. It also asks the consent service whether the user is in the EEA, which every screen's
 * ad check reads as EEA_USER. Its ad area stays hidden.
 */
public class StartActivity extends AppCompatActivity {

    ActivityStartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The request is sent again each time this screen is created, not once per install.
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        consentInformation.requestConsentInfoUpdate(new String[]{EUGeneralHelper.ad_mob_pub_id}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // isRequestLocationInEeaOrUnknown is also true when the location is unknown, so an
                // undetermined user is stored as an EEA user.
                FastSave.getInstance().saveBoolean("EEA_USER", consentInformation.isRequestLocationInEeaOrUnknown());
            }

            @Override
            public void onFailedToUpdateConsentInfo(String reason) {
            }
        });

        binding.llStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen stays on the back stack, so backing out of the home screen returns
                // here.
                startActivity(new Intent(StartActivity.this, MainActivity.class));
            }
        });

        binding.llSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, SettingsActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back shows the exit dialog instead of finishing. The activity is passed as both
        // arguments.
        EUGeneralClass.ExitDialog(this, this);
    }
}
