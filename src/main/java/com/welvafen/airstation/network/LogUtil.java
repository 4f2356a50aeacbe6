/*
 * Writes debug log lines tagged "AirStation" unless a tag is given.
 */
package com.welvafen.airstation.network;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {
    private static final String TAG = "AirStation";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        // A null message is logged as "null".
        Log.d(tag, String.valueOf(msg));
    }
}
