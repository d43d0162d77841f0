/*
 * Chrome-side handler for a fragment's AdvancedWebView that asks the user about camera, microphone
 * and location requests from pages and routes file choosers to the web view. It drives the
 * pull-to-refresh spinner or the progress bar from load progress, hosts pop-up windows and shows
 * full-screen video. Pop-ups and full-screen views are layered over the page and removed again in
 * onCloseWindow and onHideCustomView, which restore what the show methods saved. Every activity
 * access goes through the fragment, so most methods expect it to be attached.
 */
package app.webview.client;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bengali.job.news.R;
import com.bengali.jobnews.activity.MainActivity;
import com.bengali.jobnews.widget.AdvancedWebView;

import app.config.AppConstants;
import app.permission.PermissionClickListener;
import app.webview.fragment.WebViewFragment;

public class ChromeClient extends WebChromeClient {
    /**
     * Full-screen view in use; non-null between onShowCustomView and onHideCustomView.
     */
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public WebViewFragment fragment;
    public FrameLayout frameLayout;
    /**
     * Orientation and system UI flags saved when full screen starts and restored when it ends.
     */
    public int originalOrientation;
    public int originalSystemUiVisibility;
    /**
     * Pop-up created by onCreateWindow and removed by onCloseWindow.
     */
    public WebView popupWebView;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public AdvancedWebView webView;

    public ChromeClient(WebViewFragment webViewFragment, FrameLayout frameLayout, AdvancedWebView advancedWebView, SwipeRefreshLayout swipeRefreshLayout, ProgressBar progressBar) {
        this.fragment = webViewFragment;
        this.frameLayout = frameLayout;
        this.webView = advancedWebView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.progressBar = progressBar;
    }

    /**
     * Shows a dialog naming the requesting origin and resources; Allow grants exactly the
     * resources asked for, while Deny or cancelling the dialog denies them. Without an attached,
     * running activity the request is denied at once.
     */
    @Override // android.webkit.WebChromeClient
    public void onPermissionRequest(final PermissionRequest permissionRequest) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Activity activity = this.fragment.getActivity();
            if (activity == null || activity.isFinishing()) {
                permissionRequest.deny();
                return;
            }
            // Builds a readable list, e.g. video and audio capture become "camera, microphone";
            // other resource names are shown as given.
            StringBuilder resources = new StringBuilder();
            for (String resource : permissionRequest.getResources()) {
                if (resources.length() > 0) {
                    resources.append(", ");
                }
                if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                    resources.append("camera");
                } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                    resources.append("microphone");
                } else {
                    resources.append(resource);
                }
            }
            new AlertDialog.Builder(activity)
                    .setMessage(permissionRequest.getOrigin() + " wants to use: " + resources)
                    .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            permissionRequest.grant(permissionRequest.getResources());
                        }
                    })
                    .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            permissionRequest.deny();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            permissionRequest.deny();
                        }
                    })
                    .show();
        }
    }

    /**
     * The chooser request is delegated to the AdvancedWebView, whose result tells the WebView
     * whether it was handled.
     */
    @Override // android.webkit.WebChromeClient
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return this.webView.openFileChooser(filePathCallback, fileChooserParams);
    }

    @Override // android.webkit.WebChromeClient
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The page is answered at once from the web view's geolocation flag, without remembering
        // the choice; the dialog below only leads to an app permission request.
        callback.invoke(origin, this.webView.geolocationEnabled, false);
        Activity activity = this.fragment.getActivity();
        if (activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(activity)
                    .setMessage(origin + " wants to know your location.")
                    .setPositiveButton("Allow", new PermissionClickListener(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}))
                    .setNegativeButton("Deny", null)
                    .show();
        }
    }

    @Override // android.webkit.WebChromeClient
    public void onReceivedTitle(WebView webView, String title) {
        MainActivity mainActivity = (MainActivity) this.fragment.getActivity();
        this.webView.getTitle();
        if (mainActivity != null && mainActivity.pagerState != null) {
            int length = AppConstants.RECENT_JOB_TITLES.length;
        }
    }

    /**
     * With a pull-to-refresh layout the spinner runs until progress reaches 100; otherwise the
     * progress bar shows the value and hides once it passes 99.
     */
    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int i) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
            if (i == 100) {
                this.swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            this.progressBar.setProgress(0);
            this.progressBar.setVisibility(View.VISIBLE);
            this.progressBar.setProgress(i);
            if (i > 99) {
                this.progressBar.setVisibility(View.GONE);
                if (this.swipeRefreshLayout != null && this.swipeRefreshLayout.isRefreshing()) {
                    this.swipeRefreshLayout.setRefreshing(false);
                }
            }
            try {
                // Throws when the fragment is no longer attached to its activity
                if (i > 80 && this.fragment.getActivity() == null) {
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a requested new window as a full-size WebView laid over the page, hiding the main web
     * view meanwhile.
     */
    @Override // android.webkit.WebChromeClient
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        this.webView.setVisibility(View.GONE);
        this.popupWebView = new WebView(this.fragment.getActivity());
        this.popupWebView.getSettings().setJavaScriptEnabled(true);
        // Sharing this client means the pop-up's own close request also reaches onCloseWindow
        // here.
        this.popupWebView.setWebChromeClient(this);
        this.popupWebView.setWebViewClient(new WebClient(this.fragment, this.popupWebView));
        this.popupWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.frameLayout.addView(this.popupWebView);
        ((WebView.WebViewTransport) message.obj).setWebView(this.popupWebView);
        // Passing the new WebView back through the transport message connects it to the opening
        // page; returning true confirms the window was created.
        message.sendToTarget();
        return true;
    }

    /**
     * Poster shown before a video plays; null when the fragment has no activity.
     */
    @Override // android.webkit.WebChromeClient
    public Bitmap getDefaultVideoPoster() {
        if (this.fragment.getActivity() == null) {
            return null;
        }
        return BitmapFactory.decodeResource(this.fragment.getActivity().getApplicationContext().getResources(), R.drawable.vert_loading);
    }

    /**
     * Undoes onCreateWindow: the pop-up is removed and destroyed and the main web view shown
     * again.
     */
    @Override // android.webkit.WebChromeClient
    public void onCloseWindow(WebView webView) {
        this.popupWebView.setVisibility(View.GONE);
        this.frameLayout.removeView(this.popupWebView);
        this.popupWebView.destroy();
        this.webView.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the video view over the whole window, switches to landscape and changes the system UI
     * flags, after saving the previous orientation and flags. A second call while a view is shown
     * only hides the current one.
     */
    @Override // android.webkit.WebChromeClient
    @SuppressLint({"InlinedApi"})
    @TargetApi(11)
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        if (this.customView != null) {
            onHideCustomView();
            return;
        }
        this.customView = view;
        this.customView.setBackgroundColor(Color.BLACK);
        // Saved before anything changes, so onHideCustomView can restore them.
        this.originalSystemUiVisibility = this.fragment.getActivity().getWindow().getDecorView().getSystemUiVisibility();
        this.originalOrientation = this.fragment.getActivity().getRequestedOrientation();
        this.customViewCallback = customViewCallback;
        ((FrameLayout) this.fragment.getActivity().getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(3846);
        this.fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Reverses onShowCustomView and tells the WebView through the saved callback that the view is
     * gone; it expects a view to be showing, since that callback is used.
     */
    @Override // android.webkit.WebChromeClient
    @TargetApi(11)
    public void onHideCustomView() {
        ((FrameLayout) this.fragment.getActivity().getWindow().getDecorView()).removeView(this.customView);
        this.customView = null;
        this.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
        this.fragment.getActivity().setRequestedOrientation(this.originalOrientation);
        this.customViewCallback.onCustomViewHidden();
        this.customViewCallback = null;
    }
}
