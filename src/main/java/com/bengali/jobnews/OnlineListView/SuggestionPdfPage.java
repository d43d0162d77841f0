/*
 * A feed screen for the SuggestionPdf key; the dialog passed to its listener comes from
 * FeedPage.onCreate, which must run first.
 */
package com.bengali.jobnews.OnlineListView;

import android.os.Bundle;

import app.feed.SuggestionPdfErrorListener;
import app.feed.SuggestionPdfListener;

public class SuggestionPdfPage extends FeedPage {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load("SuggestionPdf", new SuggestionPdfListener(this, dialog), new SuggestionPdfErrorListener(this));
    }
}
