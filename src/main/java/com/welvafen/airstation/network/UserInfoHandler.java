/*
 * Parses a response string into InitResp and forwards it to a wrapped Handler as code 91, but only
 * when its status is 0; any other case shows a failure toast.
 */
package com.welvafen.airstation.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.welvafen.airstation.bean.InitResp;
import com.welvafen.airstation.view.MyToast;

/**
 * 异步处理
 */
final class UserInfoHandler extends Handler {

    final Handler handler;
    final Context context;

    UserInfoHandler(Handler handler, Context context) {
        super();
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 2016621:
                InitResp info = JsonMapper.getInstance().parseJson((String) msg.obj, InitResp.class);
                // A parse failure leaves info null, and a non-zero status keeps the result from
                // the caller. Both show a toast, which includes the server message when info
                // exists.
                if (info != null && info.getStatus() == 0) {
                    Message message = handler.obtainMessage(91, info);
                    handler.sendMessage(message);
                } else {
                    MyToast.showToast(context, info != null ? "获取用户信息失败：" + info.getMsg() : "获取用户信息失败", Toast.LENGTH_SHORT);
                }
                break;
        }
    }
}
