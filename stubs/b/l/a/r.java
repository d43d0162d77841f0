// Stand-in for the support library's fragment state pager adapter under its shortened name: it
// adds each page's fragment to a container through the framework's fragment manager and keeps
// the pages across a saved state.
package b.l.a;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class r {
    public final j manager;
    public final SparseArray<Fragment> pages = new SparseArray<>();
    public Fragment primary;

    public r(j manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    /** instantiates a page: the restored fragment of that page, else a new one added to container */
    public Object a(ViewGroup container, int position) {
        Fragment fragment = pages.get(position);
        if (fragment == null) {
            fragment = getItem(position);
            manager.manager.beginTransaction().add(container.getId(), fragment).commitNow();
            pages.put(position, fragment);
        }
        return fragment;
    }

    /** removes a page */
    public void a(ViewGroup container, int position, Object object) {
        manager.manager.beginTransaction().remove((Fragment) object).commitNow();
        pages.remove(position);
    }

    /** marks the page shown */
    public void b(ViewGroup container, int position, Object object) {
        primary = (Fragment) object;
    }

    public Parcelable a() {
        Bundle state = new Bundle();
        for (int i = 0; i < pages.size(); i++) {
            manager.a(state, "f" + pages.keyAt(i), pages.valueAt(i));
        }
        return state;
    }

    public void a(Parcelable state, ClassLoader loader) {
        Bundle bundle = (Bundle) state;
        pages.clear();
        for (String key : bundle.keySet()) {
            Fragment fragment = manager.a(bundle, key);
            if (fragment != null) {
                pages.put(Integer.parseInt(key.substring(1)), fragment);
            }
        }
    }
}
