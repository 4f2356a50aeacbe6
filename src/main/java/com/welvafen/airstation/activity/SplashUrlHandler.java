/*
 * On message 999, reads the URL the splash WebView has reached, stores an mkcode in the
 * application context, and then schedules navigation one second later.
 */
package com.welvafen.airstation.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.welvafen.airstation.network.HttpHelper;
import com.welvafen.airstation.network.LogUtil;

class SplashUrlHandler extends Handler {
    final SplashActivity activity;

    SplashUrlHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 999:
                String locationUrl = activity.webView.getUrl();
                LogUtil.log("闪屏获取mkcode:" + locationUrl);
                if (!TextUtils.isEmpty(locationUrl)) {
                    // The query value is used only when the URL contains both mkcode and usermac;
                    // an empty URL, or one missing either name, falls back to 251.
                    if (locationUrl.contains("mkcode") && locationUrl.contains("usermac")) {
                        String mkcode = HttpHelper.getQueryParam(locationUrl, "mkcode");
                        activity.appContext.setMkCode(mkcode);
                    } else {
                        activity.appContext.setMkCode("251");
                    }
                } else {
                    activity.appContext.setMkCode("251");
                }
                // Runs after every branch, so navigation goes ahead even when the page supplies no
                // code.
                activity.navigateAfterDelay(1000);
                break;
        }
    }
}
