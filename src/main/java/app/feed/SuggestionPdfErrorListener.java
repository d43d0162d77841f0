package app.feed;

import android.widget.Toast;

import c.a.b.q;
import c.a.b.u;

import com.bengali.job.news.R;
import com.bengali.jobnews.OnlineListView.SuggestionPdfPage;

public class SuggestionPdfErrorListener implements q.a_2 {
    public final SuggestionPdfPage page;

    public SuggestionPdfErrorListener(final SuggestionPdfPage page) {
        this.page = page;
    }

    @Override
    public void a(u error) {
        error.printStackTrace();
        page.dialog.dismiss();
        Toast.makeText(page, R.string.load_error, Toast.LENGTH_LONG).show();
    }
}
