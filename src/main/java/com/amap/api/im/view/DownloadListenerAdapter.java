package com.amap.api.im.view;

import com.amap.api.im.listener.DownloadStatusCode;
import com.amap.api.im.listener.IMDataDownloadListener;
import com.amap.api.im.util.IMLog;

/**
 * Forwards download callbacks to the task. downloadStatus is stored before onDownloadResult,
 * because getLoadError reads it to choose the reported error. Progress updates are only logged and
 * never reach the task.
 */
class DownloadListenerAdapter implements IMDataDownloadListener {
    final MapLoadTask task;

    DownloadListenerAdapter(MapLoadTask maploadtask) {
        task = maploadtask;
    }

    @Override
    public void onDownloadFailure(String paramString, DownloadStatusCode paramDownloadStatusCode) {
        IMLog.logd("#######" + "-------- downloadfailure:" + paramString + ", errorCode:" + paramDownloadStatusCode + ", id:" + Thread.currentThread().getId());
        task.downloadStatus = paramDownloadStatusCode;
        task.onDownloadResult(paramDownloadStatusCode);
    }

    @Override
    public void onDownloadProgress(String paramString, float paramFloat) {
        IMLog.logd("#######" + "-------- downloadbuilding:" + paramString + ", progress:" + paramFloat + ", id:" + Thread.currentThread().getId());
    }

    @Override
    public void onDownloadSuccess(String paramString) {
        IMLog.logd("#######" + "-------- downloadsuccess:" + paramString + ", id:" + Thread.currentThread().getId());
        task.downloadStatus = DownloadStatusCode.DOWNLOAD_SUCCESS;
        task.onDownloadResult(DownloadStatusCode.DOWNLOAD_SUCCESS);
    }
}
