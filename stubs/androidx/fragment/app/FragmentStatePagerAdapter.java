// Stand-in for the support library's fragment state pager adapter: it adds each page's fragment to
// a container through the framework's fragment manager and keeps the pages across a saved state.
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter {
    public final FragmentManager manager;
    public final SparseArray<Fragment> pages = new SparseArray<>();

    public FragmentStatePagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    /** the restored fragment of that page, else a new one added to container */
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = pages.get(position);
        if (fragment == null) {
            fragment = getItem(position);
            // Commits at once, where the library batches adds into a transaction committed in
            // finishUpdate.
            manager.manager.beginTransaction().add(container.getId(), fragment).commitNow();
            pages.put(position, fragment);
        }
        return fragment;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // Drops the fragment unsaved; the library keeps its state so the page comes back as it
        // was.
        manager.manager.beginTransaction().remove((Fragment) object).commitNow();
        pages.remove(position);
    }

    /** the pager marks the page it shows; the subclass keeps it */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public Parcelable saveState() {
        Bundle state = new Bundle();
        for (int i = 0; i < pages.size(); i++) {
            manager.putFragment(state, "f" + pages.keyAt(i), pages.valueAt(i));
        }
        return state;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
        Bundle bundle = (Bundle) state;
        pages.clear();
        for (String key : bundle.keySet()) {
            Fragment fragment = manager.getFragment(bundle, key);
            if (fragment != null) {
                pages.put(Integer.parseInt(key.substring(1)), fragment);
            }
        }
    }
}
