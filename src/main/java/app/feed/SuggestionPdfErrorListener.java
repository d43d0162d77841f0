package app.feed;

import c.a.b.q;
import c.a.b.u;

import com.bengali.jobnews.OnlineListView.SuggestionPdfPage;

public class SuggestionPdfErrorListener implements q.a_2 {
    public SuggestionPdfErrorListener(final SuggestionPdfPage page) {
    }

    @Override
    public void a(u error) {
        error.printStackTrace();
    }
}
