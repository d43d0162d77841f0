/*
 * Handles a tap on a feed row by starting MainActivity with the row's page URL stored under the
 * extra key "url".
 */
package app.feed.adapter;

import android.content.Intent;
import android.view.View;

import app.download.DownloadInfo;

import com.bengali.jobnews.activity.MainActivity;

public class FeedItemClickListener implements View.OnClickListener {
    public final FeedAdapter adapter;
    public final DownloadInfo item;

    public FeedItemClickListener(final FeedAdapter adapter, final DownloadInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MainActivity.class);
        intent.putExtra("url", item.pageUrl);
        // Starts from whatever context the adapter was built with; the feed listeners pass their
        // page.
        adapter.context.startActivity(intent);
    }
}
