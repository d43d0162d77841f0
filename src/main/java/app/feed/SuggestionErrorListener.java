/*
 * Reports a failed suggestion request: prints the Volley error's stack trace to standard error,
 * then calls the page's showLoadError.
 */
package app.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.bengali.jobnews.OnlineListView.SuggestionPage;

public class SuggestionErrorListener implements Response.ErrorListener {
    public final SuggestionPage page;

    public SuggestionErrorListener(final SuggestionPage page) {
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        page.showLoadError();
    }
}
