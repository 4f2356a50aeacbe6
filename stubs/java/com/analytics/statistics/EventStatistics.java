/*
 * Stand-in for the analytics SDK that the app reports sessions, pages and events to (a hosted service that
 * can't be had here). It only writes each report to the log.
 */
package com.analytics.statistics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EventStatistics {
    private static final String TAG = "EventStatistics";

    public static void onResume(Context context) {
        Log.d(TAG, "session start " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "session end " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.d(TAG, "event " + eventId + " " + attributes);
    }

    public static void onKillProcess(Context context) {
        Log.d(TAG, "kill process");
    }
}
