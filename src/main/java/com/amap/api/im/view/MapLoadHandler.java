/*
 * Loads a MapLoadTask's building when any message arrives and stores the result as the task's
 * loadStatus. The task is held only weakly, so a message that arrives after the task has been
 * collected does nothing.
 */
package com.amap.api.im.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class MapLoadHandler extends Handler {
    private final WeakReference taskWeakReference;

    public MapLoadHandler(MapLoadTask mapLoadTask) {
        taskWeakReference = new WeakReference(mapLoadTask);
    }

    @Override
    public void handleMessage(Message message) {
    	MapLoadTask mapLoadTask = (MapLoadTask) taskWeakReference.get();
        if (mapLoadTask != null) {
            // Uses load mode 0, not the task's own loadMode.
            mapLoadTask.loadStatus = mapLoadTask.loadBuilding(mapLoadTask.buildingId, 0);
        }
    }
}
