/*
 * Inflates its view binding, shows it, loads the privacy URL into the WebView and makes the back
 * icon act as the normal back action. It keeps no other state.
 */
package com.gv.auto.connect.bluetooth.devices.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gv.auto.connect.bluetooth.devices.Utils.EUGeneralHelper;
import com.gv.auto.connect.bluetooth.devices.databinding.ActivityPrivacyBinding;

/**
 * Shows the privacy policy page in a WebView. Its ad area stays hidden.
 */
public class PrivacyActivity extends AppCompatActivity {

    ActivityPrivacyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // privacy_url is a fixed value in EUGeneralHelper, so the page loaded never depends on the
        // launching intent.
        binding.webView.loadUrl(EUGeneralHelper.privacy_url);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This closes the screen the same way the system back key does.
                onBackPressed();
            }
        });
    }
}
