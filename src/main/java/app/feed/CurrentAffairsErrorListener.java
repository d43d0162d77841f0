package app.feed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.bengali.job.news.R;
import com.bengali.jobnews.OnlineListView.CurrentAffairsPage;

public class CurrentAffairsErrorListener implements Response.ErrorListener {
    public final CurrentAffairsPage page;

    public CurrentAffairsErrorListener(final CurrentAffairsPage page) {
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        page.dialog.dismiss();
        Toast.makeText(page, R.string.load_error, Toast.LENGTH_LONG).show();
    }
}
