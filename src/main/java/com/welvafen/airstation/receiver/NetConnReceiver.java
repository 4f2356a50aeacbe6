/*
 * Translates any broadcast it receives into the app's own "com.welvafen.netchange" broadcast,
 * whose connctiveType extra is 1, 2 or 0. It reads the Wi-Fi NetworkInfo from ConnectivityManager
 * and the network type from DeviceInfo. It sends 1 only when Wi-Fi is connected and available,
 * that type is 1 and DeviceInfo returns a usable IP address.
 */
package com.welvafen.airstation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.welvafen.airstation.network.DeviceInfo;

/**
 * 网络变更广播
 */
public class NetConnReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == ConnectivityManager.CONNECTIVITY_ACTION) {
        }
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A device without a Wi-Fi NetworkInfo gets no broadcast at all, not even 0.
        NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo != null) {
            int type = DeviceInfo.getNetworkType(context);
            if (wifiNetworkInfo.isConnected() && wifiNetworkInfo.isAvailable() && type == 1) {
                String ip = DeviceInfo.getIpAddress(context);
                if (!TextUtils.isEmpty(ip) && !"0.0.0.0".equals(ip)) {
                    Intent mIntent = new Intent("com.welvafen.netchange");
                    mIntent.putExtra("connctiveType", 1);
                    context.sendBroadcast(mIntent);
                }
            } else if (type == 2) {
                // Reached whenever the Wi-Fi test above fails, so type 2 is reported even while
                // Wi-Fi itself is connected.
                Intent mIntent = new Intent("com.welvafen.netchange");
                mIntent.putExtra("connctiveType", 2);
                context.sendBroadcast(mIntent);
            } else {
                // Every other state, including a disconnected Wi-Fi with no mobile data or any
                // other type value, reports connctiveType 0.
                Intent mIntent = new Intent("com.welvafen.netchange");
                mIntent.putExtra("connctiveType", 0);
                context.sendBroadcast(mIntent);
            }
        }
    }
}
