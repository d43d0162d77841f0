package app.feed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.bengali.job.news.R;
import com.bengali.jobnews.OnlineListView.JobNewsPage;

public class JobNewsErrorListener implements Response.ErrorListener {
    public final JobNewsPage page;

    public JobNewsErrorListener(final JobNewsPage page) {
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        page.dialog.dismiss();
        Toast.makeText(page, R.string.load_error, Toast.LENGTH_LONG).show();
    }
}
