/*
 * A feed screen for the Jobs key; super.onCreate must run first so the dialog exists when the
 * listener receives it.
 */
package com.bengali.jobnews.OnlineListView;

import android.os.Bundle;

import app.feed.JobNewsErrorListener;
import app.feed.JobNewsListener;

public class JobNewsPage extends FeedPage {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load("Jobs", new JobNewsListener(this, dialog), new JobNewsErrorListener(this));
    }
}
