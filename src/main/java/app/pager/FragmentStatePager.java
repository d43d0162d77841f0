/*
 * Pager adapter whose every page is a WebViewFragment opened on the "url" extra of the activity's
 * launch intent. It keeps a position-keyed map of the fragments the base adapter has instantiated
 * and tracks the one currently shown. saveState and restoreState wrap the base adapter's state in
 * a Bundle that also stores that map, so live fragments are found again after recreation.
 */
package app.pager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.webview.fragment.WebViewFragment;

public class FragmentStatePager extends FragmentStatePagerAdapter {
    public Fragment currentFragment;
    /**
     * Live fragments by page position; filled in instantiateItem, emptied in destroyItem and
     * rebuilt in restoreState.
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();
    public FragmentManager fragmentManager;
    public Activity activity;

    public FragmentStatePager(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is not used: every page gets the same URL from the launch intent.
        Bundle arguments = new Bundle();
        arguments.putString("url", this.activity.getIntent().getStringExtra("url"));
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, i);
        this.fragments.put(i, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (this.fragments.indexOfKey(i) >= 0) {
            this.fragments.remove(i);
        }
        super.destroyItem(viewGroup, i, obj);
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        // Records the page the base adapter makes primary, so callers can reach the visible
        // fragment.
        if (this.currentFragment != obj) {
            this.currentFragment = (Fragment) obj;
        }
        super.setPrimaryItem(viewGroup, i, obj);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        // Assumes the Bundle layout written by saveState; any other Parcelable type fails the
        // cast.
        Bundle bundle = (Bundle) parcelable;
        int pages = bundle.getInt("pages");
        if (pages > 0) {
            for (int index = 0; index < pages; index++) {
                // Each stored index maps to a page position, and that position names the saved
                // fragment entry.
                int key = bundle.getInt("pageIndex:" + index);
                Fragment fragment = this.fragmentManager.getFragment(bundle, "page:" + key);
                this.fragments.put(key, fragment);
            }
        }
        super.restoreState(bundle.getParcelable("superState"), classLoader);
    }

    @Override
    public Parcelable saveState() {
        Parcelable superState = super.saveState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", superState);
        // Example: fragments at positions 0 and 2 give pages=2, pageIndex:0=0, pageIndex:1=2, and
        // entries page:0 and page:2.
        bundle.putInt("pages", this.fragments.size());
        if (this.fragments.size() > 0) {
            for (int i = 0; i < this.fragments.size(); i++) {
                int keyAt = this.fragments.keyAt(i);
                bundle.putInt("pageIndex:" + i, keyAt);
                Fragment fragment = this.fragments.get(keyAt);
                this.fragmentManager.putFragment(bundle, "page:" + keyAt, fragment);
            }
        }
        return bundle;
    }
}
