/*
 * Redraws the activity's speed gauge for each message whose what is 1. Every other message code is
 * ignored.
 */
package com.welvafen.airstation.activity;

import android.os.Handler;
import android.os.Message;

class SpeedProgressHandler extends Handler {
    final TestSpeedActivity activity;

    SpeedProgressHandler(TestSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.refreshGauge();
                break;
        }
    }
}
