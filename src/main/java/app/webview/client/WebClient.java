/*
 * Navigation handler for the web views: it sends external links and media files to other apps and
 * keeps the rest inside the WebView. On load errors it checks the device network and, when
 * offline, blanks the page and shows a dialog whose buttons retry by restarting the activity or
 * exit. The fragment also calls checkConnection before its first load.
 */
package app.webview.client;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.bengali.job.news.R;

import app.config.AppConstants;
import app.webview.fragment.ExitClickListener;
import app.webview.fragment.RetryClickListener;
import app.webview.fragment.WebViewFragment;

public class WebClient extends WebViewClient {
    public WebViewFragment fragment;
    public WebView webView;

    public WebClient(WebViewFragment webViewFragment, WebView webView) {
        this.fragment = webViewFragment;
        this.webView = webView;
    }

    /**
     * Newer request form, reduced to the URL so both forms follow the same rules.
     */
    @Override // android.webkit.WebViewClient
    @TargetApi(24)
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
    }

    /**
     * Returning true stops the WebView from loading the URL itself; external links, video files
     * and audio files always return true, whether or not an app opened them.
     */
    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (isExternalUrl(url)) {
            try {
                webView.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                if (url.startsWith("intent://")) {
                    webView.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url.replace("intent://", "http://"))));
                } else {
                    showNoAppMessage();
                }
            }
            return true;
        } else if (url.endsWith(".mp4") || url.endsWith(".avi") || url.endsWith(".flv")) {
            // Reached for URLs ending in .mp4, .avi or .flv, all sent as video/mp4; matching is on
            // the very end, so a query after the extension keeps the URL in the WebView.
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(url), "video/mp4");
                webView.getContext().startActivity(intent);
            } catch (Exception e) {
                showNoAppMessage();
            }
            return true;
        } else if (url.endsWith(".mp3") || url.endsWith(".wav")) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(url), "audio/mp3");
                webView.getContext().startActivity(intent);
            } catch (Exception e) {
                showNoAppMessage();
            }
            return true;
        } else {
            // Everything else is left to the default WebViewClient handling.
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    // says that no app on the device opens the link
    public void showNoAppMessage() {
        Toast.makeText(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.no_app_message), Toast.LENGTH_LONG).show();
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String url) {
    }

    @Override // android.webkit.WebViewClient
    @TargetApi(23)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        onReceivedError(webView, webResourceError.getErrorCode(), webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
    }

    /**
     * Acts only when the network is down and the failed page is not a bundled asset; the first
     * call checks quietly, the second shows the dialog.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        if (!checkConnection("", false) && !failingUrl.startsWith("file:///android_asset")) {
            checkConnection("", true);
        }
    }

    /**
     * Returns whether the page can load: asset URLs always can, others need an active, connected
     * and available network. When offline and showError is true it also stops loading, steps back
     * if possible, loads a blank page and shows the retry or exit dialog.
     */
    public boolean checkConnection(String url, boolean showError) {
        if (url.startsWith("file:///android_asset")) {
            return true;
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.fragment.getActivity().getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || !activeNetworkInfo.isAvailable()) {
            if (showError) {
                // Clears the page and offers to retry or leave the app
                try {
                    fragment.webView.stopLoading();
                } catch (Exception e) {
                    // ignored
                }
                if (fragment.webView.canGoBack()) {
                    fragment.webView.goBack();
                }
                fragment.webView.loadUrl("about:blank");
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle("Connection Error");
                builder.setMessage("Check your internet connection and try again.");
                builder.setPositiveButton("Try Again", new RetryClickListener(fragment));
                builder.setNegativeButton("Exit Now", new ExitClickListener(fragment));
                builder.create().show();
            }
            return false;
        }
        return true;
    }

    // Decides whether a URL is opened outside the WebView
    public static boolean isExternalUrl(String url) {
        // If any entry of EMPTY_STRINGS is missing from the URL, it is external at once, so with
        // several entries a URL must contain all of them to stay inside.
        if (AppConstants.EMPTY_STRINGS.length > 0) {
            for (String entry : AppConstants.EMPTY_STRINGS) {
                if (!url.contains(entry)) {
                    return true;
                }
            }
        }
        // Otherwise the URL is external when it contains any of EXTERNAL_LINK_PREFIXES.
        for (String prefix : AppConstants.EXTERNAL_LINK_PREFIXES) {
            if (url.contains(prefix)) {
                return true;
            }
        }
        return false;
    }
}
