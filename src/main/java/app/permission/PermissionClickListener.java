/*
 * Dialog button listener that asks the activity for the permissions it was built with, under
 * request code 1, whichever button index was clicked.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String[] permissions;

    public PermissionClickListener(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // Runtime permission requests exist only from API 23, so older devices ignore the click.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.activity.requestPermissions(this.permissions, 1);
        }
    }
}
