/*
 * Receives the result of a map load; a failure carries a MapLoadStatus reason.
 */
package com.amap.api.im.listener;

/**
 * 地图加载结果监听器
 */
public interface IMMapLoadListener {

	void onMapLoadSuccess();

	void onMapLoadFailure(MapLoadStatus status);
}
