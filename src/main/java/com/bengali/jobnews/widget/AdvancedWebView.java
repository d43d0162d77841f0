/*
 * A WebView that hands download requests to an outside ActivityListener and runs file uploads
 * through a chooser started from a fragment. The owner sets listener, fragmentRef and
 * requestCodeFilePicker before a download or upload; if no listener is set, a download request is
 * ignored. openFileChooser keeps the page's callback in filePathCallback, where later code can
 * deliver the chosen files.
 */
package com.bengali.jobnews.widget;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class AdvancedWebView extends WebView {
    /** what the page asks of the screen that holds it */
    public interface ActivityListener {
        void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimeType, long contentLength);
    }

    public interface Callback {
    }

    public WeakReference<Fragment> fragmentRef;
    public ActivityListener listener;
    public int requestCodeFilePicker;
    public Callback callback;
    public WebView callbackView;
    /** where the camera writes a photo taken for an upload */
    public String capturedFileUri;
    public ValueCallback<Uri[]> filePathCallback;
    public ValueCallback<Uri> fileUploadCallback;
    public boolean geolocationEnabled;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                if (listener != null) {
                    listener.onDownloadRequested(url, userAgent, contentDisposition, mimeType, contentLength);
                }
            }
        });
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
        geolocationEnabled = enabled;
    }

    /** keeps the page's callback and offers the page's chooser, with taking a photo beside it */
    public boolean openFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // An earlier callback still waiting gets null first, so that page request is answered
        // before it is replaced.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        // An empty row is inserted into the shared images collection so the camera has somewhere
        // to write. If insert returns null, the camera intent gets a null output and
        // capturedFileUri stays null.
        Uri photo = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        capturedFileUri = photo == null ? null : photo.toString();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photo);
        Intent chooser = Intent.createChooser(params.createIntent(), null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        // fragmentRef must still hold a live fragment here, and the chooser's result comes back to
        // that fragment under requestCodeFilePicker.
        fragmentRef.get().startActivityForResult(chooser, requestCodeFilePicker);
        return true;
    }
}
