/*
 * Runs every feed screen against a small HTTP server on local port 8080 that serves whatever bytes
 * the files map holds for a path. Each test fills files before starting a screen, because the
 * screen requests its feed during onCreate. waitFor then advances the main looper and sleeps,
 * giving network and image work time to deliver. The first test checks rows, titles, addresses, an
 * image and the click that opens the browser; the second covers a feed without its key and a
 * failed request.
 */
package com.bengali.jobnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bengali.job.news.R;
import com.bengali.jobnews.OnlineListView.CurrentAffairsPage;
import com.bengali.jobnews.OnlineListView.FeedPage;
import com.bengali.jobnews.OnlineListView.JobNewsPage;
import com.bengali.jobnews.OnlineListView.MockTestPage;
import com.bengali.jobnews.OnlineListView.SuggestionPage;
import com.bengali.jobnews.OnlineListView.SuggestionPdfPage;
import com.bengali.jobnews.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /** the feed backend: path to body; any other path answers 404 */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * The server starts before and stops after every test, so port 8080 is free for the next one.
     */
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = files.get(path);
            // A length of 0 sends a chunked body of any size; the 404 branch writes no body at
            // all.
            exchange.sendResponseHeaders(body == null ? 404 : 200, 0);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        // A real PNG from the app's drawables gives the image loader data it can decode.
        files.put("/image.png", Files.readAllBytes(Paths.get("src/main/res/drawable/vert_loading.png")));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds, each advancing the looper 50 ms and sleeping 20 ms of real time, so
        // about 2 seconds of sleeping at most. A final check then fails the test if the condition
        // is still false.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void eachPageShowsItsFeedAndOpensARow() throws Exception {
        Object[][] pages = {{JobNewsPage.class, "Jobs"}, {SuggestionPdfPage.class, "SuggestionPdf"},
                {CurrentAffairsPage.class, "CurrentAffairs"}, {MockTestPage.class, "MockTest"}, {SuggestionPage.class, "Suggestion"}};
        for (Object[] page : pages) {
            String key = (String) page[1];
            // Each feed is a JSON object keyed by the page's own key, holding a list of rows with
            // Title, ImageUrl and WebUrl. The second row's image points at the served PNG.
            files.put("/" + key + ".json", ("{\"" + key + "\": [{\"Title\": \"" + key + " 1\", \"ImageUrl\": \"\", \"WebUrl\": \"http://localhost:8080/" + key + "/1\"},"
                    + " {\"Title\": \"" + key + " 2\", \"ImageUrl\": \"http://localhost:8080/image.png\", \"WebUrl\": \"http://localhost:8080/" + key + "/2\"}]}").getBytes());
            @SuppressWarnings("unchecked")
            FeedPage activity = Robolectric.setupActivity((Class<FeedPage>) page[0]);
            // Two child rows mean the response was parsed and bound, and by then the loading
            // dialog must be gone.
            waitFor(() -> activity.recyclerView.getChildCount() == 2);
            assertFalse(activity.dialog.isShowing());
            for (int i = 0; i < 2; i++) {
                View row = activity.recyclerView.getChildAt(i);
                assertEquals(key + " " + (i + 1), ((TextView) row.findViewById(R.id.ltitle)).getText().toString());
                assertEquals("http://localhost:8080/" + key + "/" + (i + 1), ((TextView) row.findViewById(R.id.lurl)).getText().toString());
            }
            View row = activity.recyclerView.getChildAt(1);
            // The second row's image is fetched from the local server, so the test waits for a
            // drawable before clicking.
            waitFor(() -> ((ImageView) row.findViewById(R.id.limageview)).getDrawable() != null);
            row.performClick();
            // Clicking a row must start MainActivity with that row's WebUrl in the "url" extra.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("http://localhost:8080/" + key + "/2", opened.getStringExtra("url"));
        }
    }

    @Test
    public void aFeedWithoutItsKeyShowsNoRowsAndAFailedOneSaysSo() throws Exception {
        // A feed whose JSON lacks the page's key must close the dialog and show no rows.
        files.put("/Jobs.json", "{\"Other\": []}".getBytes());
        FeedPage withoutKey = Robolectric.setupActivity(JobNewsPage.class);
        waitFor(() -> !withoutKey.dialog.isShowing());
        assertEquals(0, withoutKey.recyclerView.getCount());
        // With the file removed the server answers 404, so every page's error listener must close
        // the dialog and toast load_error.
        files.remove("/Jobs.json");
        for (Class<? extends FeedPage> page : Arrays.asList(JobNewsPage.class, SuggestionPdfPage.class, CurrentAffairsPage.class, MockTestPage.class, SuggestionPage.class)) {
            // Toasts are reset for each page so the check sees only that page's toast.
            ShadowToast.reset();
            FeedPage missing = Robolectric.setupActivity(page);
            waitFor(() -> !missing.dialog.isShowing());
            assertEquals(missing.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
            assertEquals(0, missing.recyclerView.getCount());
        }
    }
}
