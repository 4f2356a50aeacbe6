/*
 * Keeps link navigation inside the splash WebView by loading each requested URL in the same view
 * and returning true, so no external browser opens.
 */
package com.welvafen.airstation.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SplashWebViewClient extends WebViewClient {
    final SplashActivity activity;

    SplashWebViewClient(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
