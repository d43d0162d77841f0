/*
 * Base of the feed screens: onCreate makes a RecyclerView the whole content and shows a loading
 * dialog, then each subclass calls load with its key and its own pair of listeners. load sends one
 * GET request, and the listeners receive either the parsed JSON object or the error. items and
 * adapter are public and nothing here fills them. showLoadError is the shared failure path.
 */
package com.bengali.jobnews.OnlineListView;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bengali.job.news.R;

import app.download.DownloadInfo;
import app.feed.adapter.FeedAdapter;

import org.json.JSONObject;

import java.util.ArrayList;

// a feed screen: its rows come from feed_server + key + ".json" through the page's listeners
public abstract class FeedPage extends Activity {
    public ArrayList<DownloadInfo> items = new ArrayList<>();
    public FeedAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        setContentView(recyclerView);
        // The dialog must exist before a subclass calls load, because the subclass passes it to
        // its success listener.
        dialog = ProgressDialog.show(this, null, getString(R.string.loading));
    }

    public void load(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Every call builds a new Volley request queue. The address is the feed_server string with
        // the key and ".json" appended.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET,
                getString(R.string.feed_server) + key + ".json", null, listener, errorListener));
    }

    // what each page's error listener does: closes the progress dialog and says the load failed
    public void showLoadError() {
        dialog.dismiss();
        Toast.makeText(this, R.string.load_error, Toast.LENGTH_LONG).show();
    }
}
