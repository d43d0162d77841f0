/*
 * Fragment that shows one page in an AdvancedWebView inside a pull-to-refresh layout. onCreate
 * picks the URL from the arguments or the launch intent, and onCreateView finds the views.
 * onActivityCreated then wires the web view to this fragment, a WebClient and a ChromeClient
 * before loading either a pending URL held by the App or that URL. It also serves the web view's
 * download requests through DownloadManager and returns file picker results to the web view's
 * waiting callbacks.
 */
package app.webview.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bengali.job.news.R;
import com.bengali.jobnews.App;
import com.bengali.jobnews.activity.MainActivity;
import com.bengali.jobnews.widget.AdvancedWebView;

import app.filename.FileNameTask;
import app.webview.callback.WebViewCallbackBase;
import app.webview.client.ChromeClient;
import app.webview.client.WebClient;

import java.lang.ref.WeakReference;

public class WebViewFragment extends Fragment implements AdvancedWebView.ActivityListener, SwipeRefreshLayout.OnRefreshListener {
    public ChromeClient chromeClient;
    public FrameLayout container;
    public ProgressBar progressBar;
    /**
     * Reset to 0 when the URL is first read in onCreate.
     */
    public int retryCount = 0;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * URL to open; set once in onCreate and kept if already set.
     */
    public String urlToLoad = null;
    public AdvancedWebView webView;
    public WebClient webViewClient;
    public boolean loaded = false;

    /**
     * Runs after onCreateView, whose view fields every step here uses; the clients are created
     * before loading so the first navigation goes through them.
     */
    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.swipeRefreshLayout.setOnRefreshListener(this);
        this.webView.fragmentRef = new WeakReference<>(this);
        this.webView.listener = this;
        // Request code matched in onActivityResult to recognise file picker results.
        this.webView.requestCodeFilePicker = 51426;
        MainActivity.isAdEnabled();
        ((MainActivity) getActivity()).selectFragment(this);
        // The callback is a bare instance of WebViewCallbackBase, so enabled starts true and state
        // 0.
        this.webView.callback = new WebViewCallbackBase() {
        };
        this.webView.callbackView = this.webView;
        this.webView.requestFocus();
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setAppCacheEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.setGeolocationEnabled(true);
        this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.webViewClient = new WebClient(this, this.webView);
        this.webView.setWebViewClient(this.webViewClient);
        // ChromeClient gets the container so pop-up windows can be layered over the page.
        this.chromeClient = new ChromeClient(this, this.container, this.webView, this.swipeRefreshLayout, this.progressBar);
        this.webView.setWebChromeClient(this.chromeClient);
        // When offline, checkConnection already shows the retry dialog and nothing is loaded.
        if (this.webViewClient.checkConnection(this.urlToLoad, true)) {
            // A pending URL held by the App wins over the fragment's own URL.
            String pendingUrl = ((App) getActivity().getApplication()).getPendingUrl();
            if (pendingUrl != null) {
                this.webView.loadUrl(pendingUrl);
            } else {
                this.webView.loadUrl(this.urlToLoad);
            }
        } else {
            try {
                // Throws when the fragment is no longer attached to its activity
                if (getActivity() == null) {
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the URL only on the first creation with arguments, falling back to the launch intent's
     * url extra when the arguments have none.
     */
    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null && this.urlToLoad == null) {
            this.urlToLoad = getArguments().getString("url");
            if (this.urlToLoad == null) {
                this.urlToLoad = getActivity().getIntent().getStringExtra("url");
            }
            this.retryCount = 0;
        }
    }

    /**
     * Pull-to-refresh reloads the current page; ChromeClient stops the spinner at full progress.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        this.webView.reload();
    }

    /**
     * Without storage permission the user is asked for it and the download is not started, so it
     * must be requested again afterwards. With permission, FileNameTask looks up the server's file
     * name in the background before the download is queued.
     */
    @Override // com.bengali.jobnews.widget.AdvancedWebView.ActivityListener
    public void onDownloadRequested(final String url, final String userAgent, final String contentDisposition, final String mimeType, long contentLength) {
        final Activity activity = getActivity();
        if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(activity)
                    .setMessage("Storage permission is needed to save the download.")
                    .setPositiveButton("Allow", new StoragePermissionListener(activity))
                    .setNegativeButton("Deny", null)
                    .show();
            return;
        }
        new FileNameTask() {
            @Override
            public void onPostExecute(String fileName) {
                // With no name from the header, guessFileName derives one from the URL,
                // Content-Disposition and MIME type.
                if (fileName == null) {
                    fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
                }
                // The download keeps the page's user agent, saves into the public Downloads folder
                // and leaves a notification when done.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                        .setMimeType(mimeType)
                        .addRequestHeader("User-Agent", userAgent)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                Toast.makeText(activity, "Downloading " + fileName, Toast.LENGTH_SHORT).show();
            }
        }.execute(url);
    }

    /**
     * Detaches the web view from its parent and clears its children before destroying it; either
     * step may fail, e.g. with no parent, and is skipped.
     */
    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        WebView view = this.webView;
        try {
            ((ViewGroup) view.getParent()).removeView(view);
        } catch (Exception e) {
            // ignored
        }
        try {
            view.removeAllViews();
        } catch (Exception e) {
            // ignored
        }
        view.destroy();
    }

    /**
     * Two callback kinds may be waiting: the single-Uri fileUploadCallback, served first, and the
     * Uri-array filePathCallback. Each is sent a value once and then cleared so a later pick
     * starts fresh.
     */
    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AdvancedWebView view = this.webView;
        // Hands the file chooser result to the upload callback that is waiting for it
        if (requestCode == view.requestCodeFilePicker) {
            if (resultCode == Activity.RESULT_OK) {
                // No result intent means a camera capture; its saved capturedFileUri is delivered,
                // or null when there is none.
                if (intent == null) {
                    String capturedFileUri = view.capturedFileUri;
                    Uri[] uris = null;
                    if (capturedFileUri != null) {
                        uris = new Uri[]{Uri.parse(capturedFileUri)};
                    }
                    view.filePathCallback.onReceiveValue(uris);
                } else {
                    ValueCallback<Uri> fileUploadCallback = view.fileUploadCallback;
                    if (fileUploadCallback != null) {
                        fileUploadCallback.onReceiveValue(intent.getData());
                        view.fileUploadCallback = null;
                        return;
                    }
                    if (view.filePathCallback == null) {
                        return;
                    }
                    // An unparseable result sends null instead of failing.
                    Uri[] uris = null;
                    try {
                        uris = new Uri[]{Uri.parse(intent.getDataString())};
                    } catch (Exception e) {
                        // ignored
                    }
                    view.filePathCallback.onReceiveValue(uris);
                }
            } else {
                // Cancelled or failed picks send null, which completes the waiting request without
                // a file.
                ValueCallback<Uri> fileUploadCallback = view.fileUploadCallback;
                if (fileUploadCallback != null) {
                    fileUploadCallback.onReceiveValue(null);
                    view.fileUploadCallback = null;
                    return;
                }
                ValueCallback filePathCallback = view.filePathCallback;
                if (filePathCallback == null) {
                    return;
                }
                filePathCallback.onReceiveValue(null);
            }
            view.filePathCallback = null;
        }
    }

    /**
     * Inflates the layout and looks up the views that onActivityCreated then wires together.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.container = (FrameLayout) layoutInflater.inflate(R.layout.fragment_web_view, viewGroup, false);
        this.progressBar = (ProgressBar) this.container.findViewById(R.id.progressbar);
        this.webView = (AdvancedWebView) this.container.findViewById(R.id.scrollable);
        this.swipeRefreshLayout = (SwipeRefreshLayout) this.container.findViewById(R.id.swipe_container);
        return this.container;
    }

    /**
     * Pausing and resuming the web view follows the fragment's lifecycle.
     */
    @Override // androidx.fragment.app.Fragment
    @SuppressLint("NewApi")
    public void onPause() {
        super.onPause();
        this.webView.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    @SuppressLint("NewApi")
    public void onResume() {
        super.onResume();
        this.webView.onResume();
    }
}
