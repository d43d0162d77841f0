/*
 * Reports a failed mock-test request: prints the Volley error's stack trace to standard error,
 * then calls the page's showLoadError.
 */
package app.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.bengali.jobnews.OnlineListView.MockTestPage;

public class MockTestErrorListener implements Response.ErrorListener {
    public final MockTestPage page;

    public MockTestErrorListener(final MockTestPage page) {
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        page.showLoadError();
    }
}
