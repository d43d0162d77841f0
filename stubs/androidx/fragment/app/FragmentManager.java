// Stand-in for the support library's fragment manager, handing on to the framework's
// android.app.FragmentManager.
package androidx.fragment.app;

import android.os.Bundle;

public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** the fragment that putFragment put under key, as the manager restored it */
    public Fragment getFragment(Bundle bundle, String key) {
        return (Fragment) manager.getFragment(bundle, key);
    }

    public void putFragment(Bundle bundle, String key, Fragment fragment) {
        manager.putFragment(bundle, key, fragment);
    }
}
