/*
 * Sends JSON POST requests through OkHttpUtils and owns one loading dialog shared by all requests.
 * request checks connectivity, shows the dialog when asked, and passes the same loading flag to a
 * RequestCallback. That callback dismisses the dialog and reports errors through showNetworkError.
 */
package com.welvafen.airstation.network;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;
import com.welvafen.airstation.view.DialogLoading;
import com.welvafen.airstation.view.MyToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网络请求辅助类
 */
public class HttpHelper {

    /**
     * Shared by every request and created with the context of the first request after it was last
     * cleared.
     */
    private static DialogLoading loadingDialog = null;

    /**
     * 发起网络请求
     */
    public static void request(Context context, String uri, String json, Handler handler, boolean loading) {
        LogUtil.log("请求json=" + json);
        // 网络不可用
        if (DeviceInfo.getNetworkType(context) == 0) {
            MyToast.showToast(context, "网络连接不可用", Toast.LENGTH_LONG);
            return;
        }
        if (loading) showLoading(context);
        OkHttpUtils.postString().url(uri).content(json).build().execute(new RequestCallback(loading, context, handler));
    }

    /**
     * 获取链接的参数
     */
	public static String getQueryParam(String url, String key) {
        // key goes into the pattern unescaped, and the loop keeps the last match found. With
        // "a?x=1&y=2" and key "y" the result is "2"; with no match it is "". A key with letters
        // directly before it, as x in "ax=5", never matches.
        String regex = "(?:^|[?&])" + key + "=([^&]*)(&|$)";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(url);
		String result = "";
		while(matcher.find()) {
			result = matcher.group(1);
		}
		return result;
	}

    /**
     * 显示加载窗口
     */
    private static void showLoading(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
        }
        loadingDialog.show();
    }

    /**
     * 关闭加载窗口
     */
    static void dismissLoading() {
        // The field is cleared only when the dialog was showing, so a dialog that is not showing
        // stays cached.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog=null;
        }
    }

    /**
     * 显示网络错误提示
     */
    static void showNetworkError(Context context, String ex) {
        // The checks run in this order, so text naming both a timeout and a host connect failure
        // gets the timeout message.
        if (ex.contains("ConnectTimeoutException") || ex.contains("SocketTimeoutException")) {
            MyToast.showToast(context, "网络连接不稳定！请稍后重试", Toast.LENGTH_SHORT);
        } else if (ex.contains("HttpHostConnectException")) {
            MyToast.showToast(context, "连接服务器出错！请稍后重试", Toast.LENGTH_SHORT);
        } else if (ex.contains("Server Error")) {
            MyToast.showToast(context, "服务器出错！请稍后重试", Toast.LENGTH_SHORT);
        } else {
            MyToast.showToast(context, "网络请求出错！请稍后重试", Toast.LENGTH_SHORT);
        }
    }
}
