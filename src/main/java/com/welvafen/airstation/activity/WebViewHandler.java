/*
 * Loads pages for WebViewActivity on the handler's thread. what 1 shows the bundled error page
 * from assets. what 2 reloads currentUrl unless it is null or empty. Any other code is ignored.
 */
package com.welvafen.airstation.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class WebViewHandler extends Handler {
    final WebViewActivity activity;

    WebViewHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.webView.loadUrl("file:///android_asset/error/error.html");
        } else if (msg.what == 2) {
            if (!TextUtils.isEmpty(activity.currentUrl)) {
                activity.webView.loadUrl(activity.currentUrl);
            }
        }
    }
}
