/*
 * Reports a failed current-affairs request: prints the Volley error's stack trace to standard
 * error, then calls the page's showLoadError.
 */
package app.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.bengali.jobnews.OnlineListView.CurrentAffairsPage;

public class CurrentAffairsErrorListener implements Response.ErrorListener {
    public final CurrentAffairsPage page;

    public CurrentAffairsErrorListener(final CurrentAffairsPage page) {
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        page.showLoadError();
    }
}
