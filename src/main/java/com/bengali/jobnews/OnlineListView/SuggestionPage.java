/*
 * A feed screen for the Suggestion key, handing the dialog from FeedPage.onCreate to its success
 * listener.
 */
package com.bengali.jobnews.OnlineListView;

import android.os.Bundle;

import app.feed.SuggestionErrorListener;
import app.feed.SuggestionListener;

public class SuggestionPage extends FeedPage {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load("Suggestion", new SuggestionListener(this, dialog), new SuggestionErrorListener(this));
    }
}
