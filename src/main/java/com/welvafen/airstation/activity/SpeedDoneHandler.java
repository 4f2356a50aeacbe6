package com.welvafen.airstation.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Runs on the looper of the thread that created it. Every message makes the advice text visible. A
 * message with what equal to 1 also relabels the test button as a retest and re-enables it.
 */
class SpeedDoneHandler extends Handler {
    final TestSpeedActivity activity;

    SpeedDoneHandler(TestSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.adviceText.setVisibility(View.VISIBLE);
        switch (msg.what) {
            case 1:
                activity.testButton.setText("重新测速");
                activity.testButton.setEnabled(true);
                break;
        }
    }
}
