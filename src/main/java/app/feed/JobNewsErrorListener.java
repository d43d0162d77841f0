/*
 * Reports a failed job-news request: prints the Volley error's stack trace to standard error, then
 * calls the page's showLoadError.
 */
package app.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.bengali.jobnews.OnlineListView.JobNewsPage;

public class JobNewsErrorListener implements Response.ErrorListener {
    public final JobNewsPage page;

    public JobNewsErrorListener(final JobNewsPage page) {
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        page.showLoadError();
    }
}
