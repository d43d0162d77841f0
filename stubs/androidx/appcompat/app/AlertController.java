// Stand-in for the support library's AlertController under its shortened member names: only its
// parameters, which b.b.k.g's builder turns into an android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        /** title */
        public CharSequence f;
        /** message */
        public CharSequence h;
        /** positive button text and listener */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** negative button text and listener */
        public CharSequence k;
        public DialogInterface.OnClickListener l;
    }
}
