/*
 * Puts the app_name string in the name view and "Version " plus the installed package's
 * versionName in the version view.
 */
package com.pellenex.livecricketmatch;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.playdesitv.desitvserialapp.R;

import base.BaseActivity;

/**
 * Shows the app's name and version.
 */
public final class AppInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        ((TextView) findViewById(R.id.app_name)).setText(R.string.app_name);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.version)).setText("Version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package; if it fails anyway, the checked exception
            // is wrapped unchecked and escapes onCreate.
            throw new IllegalStateException(e);
        }
    }
}
