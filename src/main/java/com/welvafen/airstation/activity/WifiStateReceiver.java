/*
 * Turns Wi-Fi switch broadcasts into handler messages for ConnActivity. Enabled sends 123456,
 * which shows the SSID list and starts the password scan, and any other state sends 74110, which
 * resets the switch UI.
 */
package com.welvafen.airstation.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.welvafen.airstation.network.LogUtil;

class WifiStateReceiver extends BroadcastReceiver {
    final ConnActivity activity;

    WifiStateReceiver(ConnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            // A missing extra counts as disabled. Enabling, disabling and unknown states also take
            // the 74110 branch, so only a fully enabled state counts as on.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
            if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                LogUtil.log("wifi开关打开扫描周边");
                activity.handler.sendEmptyMessage(123456);
            } else {
                LogUtil.log("wifi开关关闭扫描周边");
                activity.handler.sendEmptyMessage(74110);
            }
        }
    }
}
