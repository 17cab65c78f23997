/*
 * Shows the installed package's versionName in tvVersion, under a toolbar whose navigation button
 * closes the screen.
 */
package com.obrorex.mahapaypartner;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Shows the app's version.
 */
public class AppInfoActivity extends AppCompatActivity {

    MaterialToolbar toolbar;
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);

        toolbar = findViewById(R.id.topAppBar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvVersion = findViewById(R.id.tvVersion);
        try {
            // Reads the version of this app's own package with flags 0, which asks for no extra
            // package details; if the lookup fails, the text view keeps whatever the layout gave
            // it.
            tvVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
