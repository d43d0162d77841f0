/*
 * A feed screen for the CurrentAffairs key; super.onCreate must run first because it creates the
 * dialog handed to the success listener.
 */
package com.bengali.jobnews.OnlineListView;

import android.os.Bundle;

import app.feed.CurrentAffairsErrorListener;
import app.feed.CurrentAffairsListener;

public class CurrentAffairsPage extends FeedPage {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load("CurrentAffairs", new CurrentAffairsListener(this, dialog), new CurrentAffairsErrorListener(this));
    }
}
