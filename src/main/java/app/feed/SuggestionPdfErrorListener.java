/*
 * Reports a failed suggestion-PDF request: prints the Volley error's stack trace to standard
 * error, then calls the page's showLoadError.
 */
package app.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.bengali.jobnews.OnlineListView.SuggestionPdfPage;

public class SuggestionPdfErrorListener implements Response.ErrorListener {
    public final SuggestionPdfPage page;

    public SuggestionPdfErrorListener(final SuggestionPdfPage page) {
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        page.showLoadError();
    }
}
