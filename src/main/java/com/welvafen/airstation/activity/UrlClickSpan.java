package com.welvafen.airstation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.welvafen.airstation.view.MyToast;

/**
 * 文字超链接监听器
 */
class UrlClickSpan extends ClickableSpan {
    final SysMsgInfoActivity activity;
    private String address;

    UrlClickSpan(SysMsgInfoActivity activity, String url) {
        this.activity = activity;
        this.address = url;
    }

    @Override
    public void onClick(View widget) {
        // Clicking a link whose address is null or empty shows an error toast through the
        // activity's stored context; any other address opens in the web page screen.
        if (address == null || TextUtils.isEmpty(address)) {
            MyToast.showToast(activity.context, "地址错误", Toast.LENGTH_SHORT);
        } else {
            Intent intent = new Intent(activity.context, WebViewActivity.class);
            intent.putExtra("urlPath", address);
            activity.context.startActivity(intent);
        }
    }
}
