package app.feed.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bengali.job.news.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.download.DownloadInfo;

import java.util.ArrayList;

/**
 * items is the page's own list, kept by reference, so rows added to it show after the next notify
 * or setAdapter
 */
public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.ViewHolder> {

    public Context context;
    public ArrayList<DownloadInfo> items;

    // data is passed into the constructor
    public FeedAdapter(Context context, ArrayList<DownloadInfo> items) {
        this.context = context;
        this.items = items;
    }

    // inflates the row layout from xml when needed
    @Override
    public FeedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // shares list_item with the menu; this adapter also fills the lurl view
        View view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        return new FeedAdapter.ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(FeedAdapter.ViewHolder holder, int position) {
        final DownloadInfo item = this.items.get(position);
        String url = item.imageUrl;
        String title = item.title;
        String pageUrl = item.pageUrl;
        holder.titleView.setText(title);
        holder.urlView.setText(pageUrl);
        // builds the image request for the item's image url and loads it into the row
        Picasso picasso = Picasso.with(context);
        RequestCreator request;
        // a null or blank url builds a request with no address, so the row shows no image
        if (url == null || url.trim().length() == 0) {
            request = picasso.load((Uri) null);
        } else {
            Uri uri = Uri.parse(url);
            request = picasso.load(uri);
        }
        request.noFade();
        request.memoryPolicy(MemoryPolicy.NO_CACHE);
        request.into(holder.imageView, null);
        // the listener is replaced on every bind so a recycled row opens its current item, not the
        // one it showed before
        holder.itemView.setOnClickListener(new FeedItemClickListener(FeedAdapter.this, item));

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return items.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView urlView;

        public ViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.limageview);
            this.titleView = (TextView) view.findViewById(R.id.ltitle);
            this.urlView = (TextView) view.findViewById(R.id.lurl);
        }

    }

}
