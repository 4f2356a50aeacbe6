/*
 * Turns numeric status codes posted to it into reactions on the station navigation screen. Code
 * 203 marks location as started. The listed error codes show short toasts, and unknown codes are
 * only logged. The activity is held weakly, so queued messages do not keep a closed screen in
 * memory.
 */
package com.welvafen.airstation.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;

class StationHandler extends Handler {
    /**
     * If the activity has been collected, get() returns null and handleMessage drops the message
     * without acting.
     */
    private final WeakReference<StationNavigateActivity> activityRef;

    public StationHandler(StationNavigateActivity stationNavigateActivity) {
        activityRef = new WeakReference<>(stationNavigateActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        StationNavigateActivity stationNavigateActivity = activityRef.get();
        if (stationNavigateActivity != null) {
            Log.e("kk", "=============SDKInitHandler=====msg.what|------|" + msg.what);
            // 203 sets both locationStarted and isLocating, but only when locationManager is
            // non-null; otherwise the code is accepted and nothing changes.
            if (msg.what == 203) {
                if (stationNavigateActivity.locationManager != null) {
                    stationNavigateActivity.locationStarted = true;
                    stationNavigateActivity.isLocating = true;
                }
            } else if (msg.what == 501) {
                // Codes of the form 500 plus an offset cover WiFi, BLE and sensor problems. 503,
                // 506, 508 and 509 have no branch, so they reach the final log line.
                Toast.makeText(stationNavigateActivity, "请先打开wifi", Toast.LENGTH_SHORT).show();//500+1
            } else if (msg.what == 502) {
                Toast.makeText(stationNavigateActivity, "wifi没有授权", Toast.LENGTH_SHORT).show();//500+2
            } else if (msg.what == 505) {
                Toast.makeText(stationNavigateActivity, "BLE没有授权", Toast.LENGTH_SHORT).show();//500+5
            } else if (msg.what == 504) {
                Toast.makeText(stationNavigateActivity, "请先打开BLE", Toast.LENGTH_SHORT).show();//500+4
            } else if (msg.what == 507) {
                Toast.makeText(stationNavigateActivity, "手机缺少步导需要的传感器：加速度、磁力计、重力计等", Toast.LENGTH_SHORT).show();//500+7
            } else if (msg.what == 212) {
                Toast.makeText(stationNavigateActivity, "网络错误", Toast.LENGTH_SHORT).show();//212
            } else if (msg.what == 510) {
                Toast.makeText(stationNavigateActivity, "当前网络和用户设置的不符，不能下载数据", Toast.LENGTH_SHORT).show();//510
            } else if (msg.what == 213) {
                Toast.makeText(stationNavigateActivity, "服务器端错误", Toast.LENGTH_SHORT).show();//213
            } else {
                Log.e("kk", "==================其他情况");
            }
        }
    }
}
