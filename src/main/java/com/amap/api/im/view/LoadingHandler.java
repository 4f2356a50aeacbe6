/*
 * On any message, asks the task's data manager to download that task's building data, handing over
 * the task's context, buildingId and downloadListener.
 */
package com.amap.api.im.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Starts the building-data download on the main thread once the task has its data manager.
 */
class LoadingHandler extends Handler {
    /**
     * Weak so a queued message cannot keep the task alive; once the task is collected, the message
     * does nothing.
     */
    private final WeakReference taskWeakReference;

    public LoadingHandler(MapLoadTask mapLoadTask) {
        taskWeakReference = new WeakReference(mapLoadTask);
    }

    @Override
    public void handleMessage(Message message) {
        MapLoadTask task = (MapLoadTask) taskWeakReference.get();
        if (task != null) {
            task.dataManager.downloadBuildingData(task.context, task.buildingId, task.downloadListener);
        }
    }
}
