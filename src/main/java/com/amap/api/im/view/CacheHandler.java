/*
 * Holds the task only through a weak reference, so a queued message does not keep it alive. If the
 * task has been collected, the message is dropped and no success is reported. Otherwise the task's
 * loadListener field is read directly.
 */
package com.amap.api.im.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Reports a successful load from the cache to the load listener on the main thread.
 */
class CacheHandler extends Handler {
    private final WeakReference taskWeakReference;

    public CacheHandler(MapLoadTask mapLoadTask) {
        taskWeakReference = new WeakReference(mapLoadTask);
    }

    @Override
    public void handleMessage(Message message) {
        MapLoadTask task = (MapLoadTask) taskWeakReference.get();
        if (task != null) {
            task.loadListener.onMapLoadSuccess();
        }
    }
}
