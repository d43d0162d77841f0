/*
 * Exercises the in-app browser under Robolectric by opening MainActivity with a "url" extra and
 * then calling the selected WebViewFragment's clients directly, as the WebView itself would. open
 * keeps the controller so a test can recreate or destroy the activity. click presses a button on
 * the newest dialog and idles the main looper so posted work runs. message reads a dialog's text.
 * Each test opens a fresh activity, and the download test borrows FeedTest.waitFor to poll for
 * work finished off the main thread.
 */
package com.bengali.jobnews;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.bengali.job.news.R;
import com.bengali.jobnews.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import app.webview.client.ChromeClient;
import app.webview.client.WebClient;
import app.webview.fragment.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * Nothing in this class serves this address; the tests compare only the URL strings the
     * WebView was asked to load.
     */
    static final String PAGE = "http://localhost:8080/Jobs/1";

    /**
     * The latest opened activity's controller, kept for recreate and teardown.
     */
    ActivityController<MainActivity> controller;

    MainActivity open(String url) {
        // setup() takes the activity through create, start and resume, so the page and its WebView
        // already exist when open returns.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", url)).setup();
        return controller.get();
    }

    static AlertDialog click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Button handlers may post work to the main looper; idling runs it before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void browserLoadsRefreshesWalksBackAndKeepsOnePage() {
        ((App) RuntimeEnvironment.getApplication()).pendingUrl = "http://localhost:8080/pending";
        // A pending app-wide URL is expected to replace the intent's url on load. It is cleared
        // right after so that later opens load the intent's own url.
        assertEquals("http://localhost:8080/pending", shadowOf(open(PAGE).selectedFragment.webView).getLastLoadedUrl());
        ((App) RuntimeEnvironment.getApplication()).pendingUrl = null;
        MainActivity activity = open(PAGE);
        WebViewFragment page = activity.selectedFragment;
        assertEquals(PAGE, shadowOf(page.webView).getLastLoadedUrl());

        // Progress below 100 must show the refresh spinner, and 100 must hide it.
        page.chromeClient.onProgressChanged(page.webView, 40);
        assertTrue(page.swipeRefreshLayout.isRefreshing());
        page.chromeClient.onProgressChanged(page.webView, 100);
        assertFalse(page.swipeRefreshLayout.isRefreshing());
        // A downward drag from 10 to 400 pixels counts as a pull-to-refresh, which must reload the
        // WebView exactly once.
        page.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        page.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 400, 0));
        assertEquals(1, shadowOf(page.webView).getReloadInvocations());

        // With history present, back must step back inside the page and leave the activity open.
        shadowOf(page.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // After recreation there must still be exactly one fragment and one child in the
        // container, showing the same page, so restored state does not add a second page.
        controller.recreate();
        activity = controller.get();
        assertEquals(1, activity.getFragmentManager().getFragments().size());
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.container)).getChildCount());
        assertEquals(PAGE, shadowOf(activity.selectedFragment.webView).getLastLoadedUrl());
        // With no history, back must finish the activity.
        shadowOf(activity.selectedFragment.webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        WebViewFragment closed = activity.selectedFragment;
        // A title arriving after the activity is destroyed must not throw; the test passes simply
        // by reaching its end.
        controller.pause().stop().destroy();
        closed.chromeClient.onReceivedTitle(closed.webView, "Jobs 1");
    }

    @Test
    public void offlineShowsConnectionErrorToRetryOrLeave() {
        // With no active network, opening shows a Connection Error dialog. Its positive button
        // must finish this activity and start a new one carrying the same url.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = open(PAGE);
        AlertDialog dialog = click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Connection Error", shadowOf(dialog).getTitle().toString());
        assertTrue(activity.isFinishing());
        assertEquals(PAGE, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        activity = open(PAGE);
        WebViewFragment page = activity.selectedFragment;
        // A load error reported through the WebViewClient must bring up the dialog again. Its
        // negative button, labelled Exit Now, finishes the activity.
        page.webViewClient.onReceivedError(page.webView, -2, "offline", PAGE);
        assertEquals("Exit Now", click(DialogInterface.BUTTON_NEGATIVE).getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksOutsideTheAppLeaveTheWebView() {
        MainActivity activity = open(PAGE);
        WebView webView = activity.selectedFragment.webView;
        WebClient client = activity.selectedFragment.webViewClient;
        // http links stay in the WebView (false). A mail link is handed out as an ACTION_VIEW
        // intent with the same data (true).
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://localhost:8080/Jobs/2"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:jobs@localhost"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("mailto:jobs@localhost", started.getDataString());
        // Media links are chosen by file extension and open outside the app with a video/mp4 or
        // audio/mp3 type.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://localhost:8080/clip.mp4"));
        assertEquals("video/mp4", shadowOf(activity).getNextStartedActivity().getType());
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://localhost:8080/song.mp3"));
        assertEquals("audio/mp3", shadowOf(activity).getNextStartedActivity().getType());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/app")), browser);
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent://localhost/app"));
        assertEquals("http://localhost/app", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=app"));
        assertEquals(activity.getString(R.string.no_app_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void popupWindowOpensOverThePageAndCloses() {
        WebViewFragment page = open(PAGE).selectedFragment;
        // onCreateWindow puts the new popup WebView into this transport, which lets the test read
        // it back.
        WebView.WebViewTransport transport = page.webView.new WebViewTransport();
        // The popup must sit in the page's container while the main WebView is hidden. Closing it
        // must hide the popup and show the page again.
        assertTrue(page.chromeClient.onCreateWindow(page.webView, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 0, transport)));
        assertSame(page.container, transport.getWebView().getParent());
        assertEquals(View.GONE, page.webView.getVisibility());
        page.chromeClient.onCloseWindow(transport.getWebView());
        assertEquals(View.GONE, transport.getWebView().getVisibility());
        assertEquals(View.VISIBLE, page.webView.getVisibility());
    }

    @Test
    public void videoGoesFullScreenAndBack() {
        MainActivity activity = open(PAGE);
        ChromeClient client = activity.selectedFragment.chromeClient;
        // A plain view is passed as the full-screen video view. Showing it must attach it to the
        // window's decor view in landscape, and hiding it must detach it, restore the unspecified
        // orientation and call the callback.
        View video = new View(activity);
        boolean[] hidden = {false};
        client.onShowCustomView(video, () -> hidden[0] = true);
        assertSame(activity.getWindow().getDecorView(), video.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        client.onHideCustomView();
        assertNull(video.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        assertTrue(hidden[0]);
        // getDefaultVideoPoster must return a bitmap, here 48 pixels wide, rather than null.
        assertEquals(48, client.getDefaultVideoPoster().getWidth());
    }

    /**
     * A PermissionRequest from the local origin asking for camera and microphone, which records
     * what the client grants or denies.
     */
    static class Request extends PermissionRequest {
        String[] granted;
        boolean denied;

        public Uri getOrigin() {
            return Uri.parse("http://localhost:8080");
        }

        public String[] getResources() {
            return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE};
        }

        public void grant(String[] resources) {
            granted = resources;
        }

        public void deny() {
            denied = true;
        }
    }

    @Test
    public void pageAsksForCameraAndMicrophone() {
        ChromeClient client = open(PAGE).selectedFragment.chromeClient;
        Request allowed = new Request();
        client.onPermissionRequest(allowed);
        // The dialog names the origin and the resources as camera and microphone. Its positive
        // button grants exactly the requested list.
        assertEquals("http://localhost:8080 wants to use: camera, microphone", message(click(DialogInterface.BUTTON_POSITIVE)));
        assertArrayEquals(allowed.getResources(), allowed.granted);
        Request denied = new Request();
        client.onPermissionRequest(denied);
        // The negative button must deny.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(denied.denied);
        Request cancelled = new Request();
        client.onPermissionRequest(cancelled);
        // Cancelling the dialog must also deny and must grant nothing.
        ShadowAlertDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled.denied && cancelled.granted == null);
    }

    @Test
    public void uploadHandsThePickedFileOrNothingToThePage() {
        MainActivity activity = open(PAGE);
        WebViewFragment page = activity.selectedFragment;
        List<Uri[]> received = new ArrayList<>();
        // These params ask for any file type in open mode, without capture.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public Intent createIntent() {
                return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
            }
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"*/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
        };
        ValueCallback<Uri[]> callback = received::add;
        // The started chooser must wrap the page's GET_CONTENT intent and carry exactly one
        // initial intent beside it.
        assertTrue(page.chromeClient.onShowFileChooser(page.webView, callback, params));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(1, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
        // An OK result with data must hand that single URI to the page's callback.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/cv.pdf")));
        assertArrayEquals(new Uri[]{Uri.parse("content://files/cv.pdf")}, received.get(0));

        page.chromeClient.onShowFileChooser(page.webView, callback, params);
        // A cancelled result must hand the callback null.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(received.get(1));
    }

    @Test
    public void downloadAsksForStorageThenSavesUnderTheServersName() throws Exception {
        MainActivity activity = open(PAGE);
        WebView webView = activity.selectedFragment.webView;
        // Without storage permission, a download first shows a dialog whose positive button
        // requests WRITE_EXTERNAL_STORAGE.
        shadowOf(webView).getDownloadListener().onDownloadStart(PAGE, "agent", null, "application/pdf", 10);
        click(DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Port 0 picks any free port. The server answers with only a Content-Disposition header,
        // so the saved name must come from the response and not from the URL's last path segment,
        // get.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"notice.pdf\"");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
            String url = "http://localhost:" + server.getAddress().getPort() + "/get?id=7";
            shadowOf(webView).getDownloadListener().onDownloadStart(url, "agent", null, "application/pdf", 10);
            DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            // The request reaches the DownloadManager asynchronously, so the test polls until
            // exactly one request has been enqueued.
            FeedTest.waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
            DownloadManager.Request request = shadowOf(downloads).getRequest(0);
            assertEquals(url, shadowOf(request).getUri().toString());
            // The file must be saved in the Download directory under the name the server gave.
            assertTrue(shadowOf(request).getDestination().toString().endsWith("/Download/notice.pdf"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void locationPromptIsAnsweredAndPermissionAsked() {
        MainActivity activity = open(PAGE);
        Object[] answer = new Object[3];
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> {
            answer[0] = origin;
            answer[1] = allow;
            answer[2] = retain;
        };
        // The location prompt must be answered at once with allow and no retain for the same
        // origin. A dialog then offers to request fine and coarse location permission.
        activity.selectedFragment.chromeClient.onGeolocationPermissionsShowPrompt("http://localhost:8080", callback);
        assertArrayEquals(new Object[]{"http://localhost:8080", true, false}, answer);
        click(DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
