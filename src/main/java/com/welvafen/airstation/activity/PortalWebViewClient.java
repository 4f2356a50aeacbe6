/*
 * Keeps every link inside the activity's WebView by loading the URL itself and returning true, so
 * it is never handed to another app.
 */
package com.welvafen.airstation.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PortalWebViewClient extends WebViewClient {
    final ConnActivity activity;

    PortalWebViewClient(ConnActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
