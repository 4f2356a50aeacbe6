/*
 * Handles the "com.welvafen.netchange" broadcast using its connctiveType extra, which defaults to
 * -1. The activity's netChangeCount is incremented first, so the broadcast that brings it to 1
 * only updates the WLAN state. Later broadcasts count as network switches, starting the password
 * scan state for type 1 and the welvafen scan for any other type.
 */
package com.welvafen.airstation.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvafen.airstation.network.LogUtil;

class NetChangeReceiver extends BroadcastReceiver {
    final ConnActivity activity;

    NetChangeReceiver(ConnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.welvafen.netchange".equals(intent.getAction()) && intent != null) {
            activity.netChangeCount++;
            int connType = intent.getIntExtra("connctiveType", -1);
            if (activity.netChangeCount == 1) {
                LogUtil.log("程序进入收到广播：联网类型" + connType);
                activity.updateWlanState(connType);
            } else {
                LogUtil.log("切换网络收到广播：联网类型" + connType);
                //网络已切换
                if (connType == 1) {
                    activity.startPwdScanState();
                } else {
                    activity.startWelvafenScan();
                }
            }
        }
    }
}
