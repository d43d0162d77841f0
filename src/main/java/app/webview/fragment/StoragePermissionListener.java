/*
 * Dialog button listener that asks the host activity for write access to external storage under
 * request code 1.
 */
package app.webview.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

public final class StoragePermissionListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public StoragePermissionListener(Activity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // Runtime requests exist only from API 23; earlier devices ignore the click.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }
}
