/*
 * A feed screen for the MockTest key; it relies on super.onCreate having created the dialog it
 * passes on.
 */
package com.bengali.jobnews.OnlineListView;

import android.os.Bundle;

import app.feed.MockTestErrorListener;
import app.feed.MockTestListener;

public class MockTestPage extends FeedPage {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load("MockTest", new MockTestListener(this, dialog), new MockTestErrorListener(this));
    }
}
