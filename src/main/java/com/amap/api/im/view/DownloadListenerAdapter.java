/*
 * Connects download callbacks from the data layer to a MapLoadTask. Success and failure both store
 * the status code on the task and then call its onDownloadResult, which decides whether to load
 * the building and which listener callback to fire. Progress events are only logged.
 */
package com.amap.api.im.view;

import com.amap.api.im.listener.DownloadStatusCode;
import com.amap.api.im.listener.IMDataDownloadListener;
import com.amap.api.im.util.IMLog;

class DownloadListenerAdapter implements IMDataDownloadListener {
    final MapLoadTask task;

    DownloadListenerAdapter(MapLoadTask mapLoadTask) {
        task = mapLoadTask;
    }

    @Override
    public void onDownloadFailure(String buildingId, DownloadStatusCode statusCode) {
        IMLog.logd("#######" + "-------- downloadfailure:" + buildingId + ", errorCode:" + statusCode + ", id:" + Thread.currentThread().getId());
        // The status is stored first because onDownloadResult can call getLoadError, which reads
        // downloadStatus to pick the MapLoadStatus reported to the listener.
        task.downloadStatus = statusCode;
        task.onDownloadResult(statusCode);
    }

    @Override
    public void onDownloadProgress(String buildingId, float progress) {
        IMLog.logd("#######" + "-------- downloadbuilding:" + buildingId + ", progress:" + progress + ", id:" + Thread.currentThread().getId());
    }

    @Override
    public void onDownloadSuccess(String buildingId) {
        IMLog.logd("#######" + "-------- downloadsuccess:" + buildingId + ", id:" + Thread.currentThread().getId());
        task.downloadStatus = DownloadStatusCode.DOWNLOAD_SUCCESS;
        task.onDownloadResult(DownloadStatusCode.DOWNLOAD_SUCCESS);
    }
}
