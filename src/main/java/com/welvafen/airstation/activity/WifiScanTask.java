/*
 * Requests a fresh Wi-Fi scan, then polls the results and posts whatever it has, possibly null or
 * empty, to the activity's handler as message 66666.
 */
package com.welvafen.airstation.activity;

import android.net.wifi.ScanResult;
import android.os.Message;

import java.util.List;

class WifiScanTask implements Runnable {
    final ConnActivity activity;

    WifiScanTask(ConnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.wifiHelper.refreshScan();
        List<ScanResult> results = null;
        int scanTime = 0;
        // At most 10 polls 500 ms apart, about 5 s in all. If results first appear on the third
        // poll, the loop ends after about 1.5 s.
        while ((results == null || results.size() == 0) && scanTime < 10) {
            scanTime++;
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            results = activity.wifiHelper.getScanResults(activity.context);
        }
        Message msg = activity.handler.obtainMessage(66666, results);
        activity.handler.sendMessage(msg);
    }
}
