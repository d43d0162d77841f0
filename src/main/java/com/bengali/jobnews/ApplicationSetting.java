/*
 * Opens the system's details page for this app, addressed by a package: URI built from the package
 * name, then finishes at once so this screen does not remain behind it.
 */
package com.bengali.jobnews;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

// opens the system's settings page of this app
public class ApplicationSetting extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
        finish();
    }
}
