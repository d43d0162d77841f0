/*
 * Hosts the in-app browser inside R.id.container through a FragmentStatePager that creates page 0
 * and makes it the primary item. The pager's state is saved under "pager" and restored before page
 * 0 is instantiated. The back key walks the selected page's history and leaves the activity only
 * when that history is empty.
 */
package com.bengali.jobnews.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.bengali.job.news.R;

import app.pager.FragmentStatePager;
import app.webview.fragment.WebViewFragment;

// the in-app browser: one WebViewFragment page showing the intent's "url"
public class MainActivity extends Activity {
    public FragmentStatePager pagerState;
    /** the page whose history the back key walks */
    public WebViewFragment selectedFragment;

    // ads are not part of this build
    public static boolean isAdEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pagerState = new FragmentStatePager(new FragmentManager(getFragmentManager()), this);
        if (savedInstanceState != null) {
            // Restoring has to happen before instantiateItem below, so that the pager sees the
            // saved page when it builds page 0.
            pagerState.restoreState(savedInstanceState.getParcelable("pager"), getClassLoader());
        }
        ViewGroup container = findViewById(R.id.container);
        pagerState.setPrimaryItem(container, 0, pagerState.instantiateItem(container, 0));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("pager", pagerState.saveState());
    }

    public void selectFragment(WebViewFragment fragment) {
        selectedFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        // selectedFragment stays null until selectFragment is called; until then, back simply
        // closes the activity.
        if (selectedFragment != null && selectedFragment.webView.canGoBack()) {
            selectedFragment.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
