/*
 * Holds an application-wide pendingUrl that is null until some code sets it.
 */
package com.bengali.jobnews;

import android.app.Application;

public class App extends Application {
    /** an address the browser opens in place of the one it was started with */
    public String pendingUrl;

    public String getPendingUrl() {
        return pendingUrl;
    }
}
