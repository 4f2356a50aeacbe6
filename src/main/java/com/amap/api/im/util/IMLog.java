/*
 * Debug logging under one fixed tag. The static flag starts as true and controls every logd call
 * in the process.
 */
package com.amap.api.im.util;

import android.util.Log;

/**
 * SDK调试日志，setDebug(false)关闭全部输出
 */
public class IMLog {
    private static final String TAG = "IndoorMap";
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void logd(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
