/*
 * Steers navigation inside the browser screen. App-store, map and app-launch links are dropped,
 * two fixed home-page URLs close the screen, and every other URL loads in the same WebView. A page
 * start shows the progress bar. A load error posts message 1 to the activity's handler, which
 * swaps in the local error page.
 */
package com.welvafen.airstation.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewPageClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("KK", "-----shouldOverrideUrlLoading--------" + url);
        Log.e("kk", "===============" + view.getHitTestResult());
        // Trimming first stops leading or trailing spaces from defeating the prefix and
        // exact-match checks below.
        url = url.trim();
        if (url.startsWith("tmast://download")
                || url.startsWith("itms-apps://itunes")
                || url.startsWith("intent://undefined")
                || url.startsWith("baidumap://map")
                || url.startsWith("ctrip://wireless")) {
            // these schemes are swallowed and not loaded in the WebView

        } else if (TextUtils.equals(url, "http://touch.qunar.com/h5/") || TextUtils.equals(url, "http://m.ctrip.com/")) {
            // Only the two exact strings match; any added path, a different scheme or a missing
            // trailing slash falls through and loads normally.
            activity.finish();

        } else {
            view.loadUrl(url);
        }

        // Returning true in every branch tells the WebView this method handled the URL, so dropped
        // links go nowhere rather than loading by default.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        //send a message to the main thread
        Message message = activity.handler.obtainMessage();
        // what 1 selects WebViewHandler's error-page branch, so the error page is loaded there
        // rather than in this callback.
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
