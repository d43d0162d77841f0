package app.feed;

import c.a.b.q;
import c.a.b.u;

import com.bengali.jobnews.OnlineListView.MockTestPage;

public class MockTestErrorListener implements q.a_2 {
    public MockTestErrorListener(final MockTestPage page) {
    }

    @Override
    public void a(u error) {
        error.printStackTrace();
    }
}
