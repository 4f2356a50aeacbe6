/*
 * Reasons passed to IMMapLoadListener.onMapLoadFailure when a map load fails.
 */
package com.amap.api.im.listener;

/**
 * 地图加载失败状态
 */
public enum MapLoadStatus {
	MAP_LOAD_ERROR,
	NETWORK_ERROR,
	BUILDING_ID_ERROR,
	CACHE_PATH_ERROR,
	LBS_KEY_ERROR,
	REQUEST_ERROR,
	SERVICE_NO_RESPONSE,
	STORAGE_NO_SPACE
}
