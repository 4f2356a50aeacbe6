/*
 * Parses the JSON string of a message with code 2016621 into a SetServiceResp through the
 * fragment's config and hands it to bindServiceData. Other codes are ignored, and this handler
 * does no check of its own on the parsed result.
 */
package com.welvafen.airstation.fragment;

import android.os.Handler;
import android.os.Message;

import com.welvafen.airstation.bean.response.SetServiceResp;

/**
 * 消息: 设置车站服务
 */
class SetServiceHandler extends Handler {

    final StationServiceFragment fragment;

    SetServiceHandler(StationServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2016621) {
            String result = (String) msg.obj;
            SetServiceResp resp = fragment.config.parseJson(result, SetServiceResp.class);
            fragment.bindServiceData(resp);
        }
    }
}
