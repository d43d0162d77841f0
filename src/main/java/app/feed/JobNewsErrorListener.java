package app.feed;

import c.a.b.q;
import c.a.b.u;

import com.bengali.jobnews.OnlineListView.JobNewsPage;

public class JobNewsErrorListener implements q.a_2 {
    public JobNewsErrorListener(final JobNewsPage page) {
    }

    @Override
    public void a(u error) {
        error.printStackTrace();
    }
}
