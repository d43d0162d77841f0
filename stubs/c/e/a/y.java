// Stand-in for Picasso's request under its shortened name, handing on to
// com.squareup.picasso.RequestCreator.
package c.e.a;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;

public class y {
    public static class Options {
        /** skip the memory cache */
        public boolean e;
    }

    public final RequestCreator creator;
    /** show the image without fading it in */
    public boolean c_4;
    public final Options b = new Options();

    public y(u loader, Uri uri, int resourceId) {
        creator = loader.picasso.load(uri);
    }

    public void a(ImageView view, Callback callback) {
        if (c_4) {
            creator.noFade();
        }
        if (b.e) {
            creator.memoryPolicy(MemoryPolicy.NO_CACHE);
        }
        creator.into(view, callback);
    }
}
