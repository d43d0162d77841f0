/*
 * Abstract AdvancedWebView callback base holding a public enabled flag, initially true, and state.
 */
package app.webview.callback;

import com.bengali.jobnews.widget.AdvancedWebView;

public abstract class WebViewCallbackBase implements AdvancedWebView.Callback {
    public boolean enabled = true;
    public int state = 0;
}
