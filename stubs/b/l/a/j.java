// Stand-in for the support library's fragment manager under its shortened name, handing on to the
// framework's android.app.FragmentManager.
package b.l.a;

import android.app.FragmentManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class j {
    public final FragmentManager manager;

    public j(FragmentManager manager) {
        this.manager = manager;
    }

    /** the fragment that a(Bundle, String, Fragment) put under key, as the manager restored it */
    public Fragment a(Bundle bundle, String key) {
        return (Fragment) manager.getFragment(bundle, key);
    }

    public void a(Bundle bundle, String key, Fragment fragment) {
        manager.putFragment(bundle, key, fragment);
    }
}
