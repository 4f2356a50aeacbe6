/*
 * Callbacks keyed by building id. DownloadTaskManager reports a failure with a status code, or
 * success once the data has been parsed.
 */
package com.amap.api.im.listener;

/**
 * 离线地图下载监听器
 */
public interface IMDataDownloadListener {

	void onDownloadFailure(String buildingId, DownloadStatusCode statusCode);

	void onDownloadProgress(String buildingId, float progress);

	void onDownloadSuccess(String buildingId);
}
