/*
 * Dialog button listener that finishes the fragment's host activity, closing the screen; WebClient
 * uses it as the connection error dialog's exit choice.
 */
package app.webview.fragment;

import android.content.DialogInterface;

public class ExitClickListener implements DialogInterface.OnClickListener {
    public final WebViewFragment fragment;

    public ExitClickListener(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.getActivity().finish();
    }
}
