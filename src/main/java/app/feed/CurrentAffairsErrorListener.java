package app.feed;

import c.a.b.q;
import c.a.b.u;

import com.bengali.jobnews.OnlineListView.CurrentAffairsPage;

public class CurrentAffairsErrorListener implements q.a_2 {
    public CurrentAffairsErrorListener(final CurrentAffairsPage page) {
    }

    @Override
    public void a(u error) {
        error.printStackTrace();
    }
}
