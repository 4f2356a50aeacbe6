/*
 * A BroadcastReceiver whose onReceive compares the received Intent object with the string
 * STATION_CHANGE and does nothing either way.
 */
package com.welvafen.airstation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 机站状态更变广播
 */
public class StationChangeReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        //状态变更
        if (intent.equals("STATION_CHANGE")) {

        }
    }
}
