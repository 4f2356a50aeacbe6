/*
 * Parses a response string into AuthInfoResp and forwards the result to a wrapped Handler as
 * message code 90.
 */
package com.welvafen.airstation.network;

import android.os.Handler;
import android.os.Message;

import com.welvafen.airstation.bean.AuthInfoResp;

/**
 * 异步处理
 */
final class AuthInfoHandler extends Handler {

    final Handler handler;

    AuthInfoHandler(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            // Handles only 2016621, the code RequestCallback uses for a non-empty response; every
            // other code, including its error code, is ignored.
            case 2016621:
                AuthInfoResp info = JsonMapper.getInstance().parseJson((String) msg.obj, AuthInfoResp.class);
                // info is null when parsing fails, and it is forwarded anyway.
                Message message = handler.obtainMessage(90, info);
                handler.sendMessage(message);
                break;
        }
    }
}
