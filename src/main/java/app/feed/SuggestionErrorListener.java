package app.feed;

import c.a.b.q;
import c.a.b.u;

import com.bengali.jobnews.OnlineListView.SuggestionPage;

public class SuggestionErrorListener implements q.a_2 {
    public SuggestionErrorListener(final SuggestionPage page) {
    }

    @Override
    public void a(u error) {
        error.printStackTrace();
    }
}
