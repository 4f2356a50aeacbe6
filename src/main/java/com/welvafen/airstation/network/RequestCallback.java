/*
 * Receives OkHttpUtils results for HttpHelper.request. It closes the shared loading dialog when
 * the request showed one and passes the outcome to the caller's Handler.
 */
package com.welvafen.airstation.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;
import com.welvafen.airstation.view.MyToast;

/**
 * 请求返回处理
 */
final class RequestCallback extends StringCallback {

    final boolean loading;
    final Context context;
    final Handler handler;

    RequestCallback(boolean loading, Context context, Handler handler) {
        super();
        this.loading = loading;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
         // 关闭加载窗口
        if (loading) HttpHelper.dismissLoading();
        LogUtil.log(e.toString());
        HttpHelper.showNetworkError(context, e.toString());
        // Sends an empty message with code 2015621 on every error; the handlers in this package
        // that switch on 2016621 ignore it.
        handler.sendEmptyMessage(2015621);
    }

    @Override
    public void onResponse(String response, int id) {
        // 关闭加载窗口
        if (loading) HttpHelper.dismissLoading();
        LogUtil.log("返回信息==========" + response);
        // The response string goes out as msg.obj with code 2016621. An empty or null response
        // only shows a toast, and handler gets nothing.
        if (!TextUtils.isEmpty(response)) {
            Message message = handler.obtainMessage(2016621, response);
            handler.sendMessage(message);
        } else {
            MyToast.showToast(context, "服务器返回数据异常", Toast.LENGTH_SHORT);
        }
    }
}
