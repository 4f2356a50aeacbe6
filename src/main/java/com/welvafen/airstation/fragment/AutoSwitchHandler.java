/*
 * Rotates the station fragment's notices. A message with code 7021440 advances the shared
 * noticeIndex and calls showNextNotice, logging any exception instead of throwing it.
 */
package com.welvafen.airstation.fragment;

import android.os.Handler;
import android.os.Message;

import com.welvafen.airstation.network.LogUtil;

/**
 * 消息: 自动切换公告信息
 */
class AutoSwitchHandler extends Handler {

    final StationServiceFragment fragment;

    AutoSwitchHandler(StationServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 7021440:
                fragment.noticeIndex++;
                // Wraps at the list size. For example, with 3 notices, index 2 steps to 3, which
                // equals the size, so it resets to 0.
                if (fragment.noticeIndex == fragment.notices.size())
                    fragment.noticeIndex = 0;
                try {
                    fragment.showNextNotice();
                } catch (Exception e) {
                    LogUtil.log(e.toString());
                }
                break;
        }
    }
}
