/*
 * Toggles the header button between reload and stop, using the tag WebViewChromeClient sets. Tag 1
 * (load finished) reloads and flips the tag to 2. Any other tag stops loading and flips it back to
 * 1.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import com.welvafen.airstation.R;

/**
 * 刷新按钮事件监听
 */
class WebViewRefreshClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewRefreshClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag is unboxed straight to int, so the view must already carry an Integer tag before
        // its first click.
        int intTag = (Integer) v.getTag();
        if (intTag == 1) {
            activity.webView.reload();
            activity.backButton.setImageResource(R.mipmap.header_ico_out);
            activity.backButton.setTag(2);
        } else {
            activity.webView.stopLoading();
            activity.backButton.setImageResource(R.mipmap.header_ico_refresh);
            activity.backButton.setTag(1);
        }
    }
}
