/*
 * Turns a successful suggestion response into list rows. After the progress dialog closes, each
 * "Suggestion" entry becomes a DownloadInfo appended to the page's items. The page's recycler view
 * is then given a FeedAdapter over that list.
 */
package app.feed;

import android.app.ProgressDialog;

import com.android.volley.Response;
import app.feed.adapter.FeedAdapter;
import app.download.DownloadInfo;

import com.bengali.jobnews.OnlineListView.SuggestionPage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuggestionListener implements Response.Listener<JSONObject> {
    public final SuggestionPage page;
    public final ProgressDialog dialog;

    public SuggestionListener(final SuggestionPage page, final ProgressDialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // Dismissed before parsing, so the dialog closes even when the JSON is malformed.
        dialog.dismiss();
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("Suggestion");
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject object = jsonArray.getJSONObject(i);
                final String title = object.getString("Title");
                final String imgUrl = object.getString("ImageUrl");
                final String url = object.getString("WebUrl");
                page.items.add(new DownloadInfo(imgUrl, title, url));
                // Rebuilt after every item; an empty array builds none, so the view keeps its
                // previous adapter.
                page.adapter = new FeedAdapter(page, page.items);
                page.recyclerView.setAdapter(page.adapter);
            }
        } catch (JSONException ex) {
            // A missing key ends the loop; entries added before it stay in the list and on screen.
            ex.printStackTrace();
        }
    }
}
