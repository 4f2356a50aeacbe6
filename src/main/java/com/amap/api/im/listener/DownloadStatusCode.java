/*
 * Status values reported through IMDataDownloadListener; DownloadTaskManager uses
 * BUILDING_ID_ERROR, NETWORK_ERROR and SERVICE_NO_RESPONSE.
 */
package com.amap.api.im.listener;

/**
 * 离线地图下载状态码
 */
public enum DownloadStatusCode {
	DOWNLOAD_SUCCESS,
	NETWORK_ERROR,
	BUILDING_ID_ERROR,
	CACHE_PATH_ERROR,
	LBS_KEY_ERROR,
	REQUEST_ERROR,
	SERVICE_NO_RESPONSE,
	STORAGE_NO_SPACE
}
