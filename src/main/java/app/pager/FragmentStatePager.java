package app.pager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import b.l.a.j;
import b.l.a.r;

import app.webview.fragment.WebViewFragment;

public class FragmentStatePager extends r {
    public Fragment currentFragment;
    public SparseArray<Fragment> fragments = new SparseArray<>();
    public j fragmentManager;
    public Activity activity;

    public FragmentStatePager(j fragmentManager, Activity activity) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        arguments.putString("url", this.activity.getIntent().getStringExtra("url"));
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Object a(ViewGroup viewGroup, int i) {
        Fragment fragment = (Fragment) super.a(viewGroup, i);
        this.fragments.put(i, fragment);
        return fragment;
    }

    @Override
    public void a(ViewGroup viewGroup, int i, Object obj) {
        if (this.fragments.indexOfKey(i) >= 0) {
            this.fragments.remove(i);
        }
        super.a(viewGroup, i, obj);
    }

    @Override
    public void b(ViewGroup viewGroup, int i, Object obj) {
        Fragment fragment = this.currentFragment;
        if (fragment != obj) {
            this.currentFragment = (Fragment) obj;
        }
        super.b(viewGroup, i, obj);
    }

    @Override
    public void a(Parcelable parcelable, ClassLoader classLoader) {
        Bundle bundle = (Bundle) parcelable;
        int pages = bundle.getInt("pages");
        if (pages > 0) {
            for (int index = 0; index < pages; index++) {
                int key = bundle.getInt("pageIndex:" + index);
                Fragment fragment = this.fragmentManager.a(bundle, "page:" + key);
                this.fragments.put(key, fragment);
            }
        }
        super.a(bundle.getParcelable("superState"), classLoader);
    }

    @Override
    public Parcelable a() {
        Parcelable superState = super.a();
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", superState);
        bundle.putInt("pages", this.fragments.size());
        if (this.fragments.size() > 0) {
            for (int i = 0; i < this.fragments.size(); i++) {
                int keyAt = this.fragments.keyAt(i);
                bundle.putInt("pageIndex:" + i, keyAt);
                Fragment fragment = this.fragments.get(keyAt);
                this.fragmentManager.a(bundle, "page:" + keyAt, fragment);
            }
        }
        return bundle;
    }
}
