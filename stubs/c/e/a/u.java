// Stand-in for Picasso's image loader under its shortened name, handing on to the shared
// com.squareup.picasso.Picasso of the running application.
package c.e.a;

import android.app.ActivityThread;

import com.squareup.picasso.Picasso;

public class u {
    public final Picasso picasso;

    public u(Picasso picasso) {
        this.picasso = picasso;
    }

    /** the shared loader */
    public static u a() {
        return new u(Picasso.with(ActivityThread.currentApplication()));
    }
}
