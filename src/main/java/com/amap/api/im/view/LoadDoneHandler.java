/*
 * Holds the load task only through a weak reference, so a queued message does not keep it alive.
 * handleMessage ignores the message contents. If the task still exists, it calls updateFloorList
 * on the thread of this handler's looper.
 */
package com.amap.api.im.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Fills the floor list on the main thread after a building was loaded from the cache.
 */
class LoadDoneHandler extends Handler {
    private final WeakReference taskWeakReference;

    public LoadDoneHandler(MapLoadTask mapLoadTask) {
        taskWeakReference = new WeakReference(mapLoadTask);
    }

    @Override
    public void handleMessage(Message message) {
        MapLoadTask task = (MapLoadTask) taskWeakReference.get();
        if (task != null) {
            task.updateFloorList();
        }
    }
}
