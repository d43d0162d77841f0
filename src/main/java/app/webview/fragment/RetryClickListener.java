/*
 * Dialog button listener that reopens the screen: it finishes the host activity and starts a fresh
 * one from the same launch intent, keeping its url extra.
 */
package app.webview.fragment;

import android.content.DialogInterface;

public class RetryClickListener implements DialogInterface.OnClickListener {
    public final WebViewFragment fragment;

    public RetryClickListener(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.getActivity().finish();
        this.fragment.startActivity(this.fragment.getActivity().getIntent());
    }
}
