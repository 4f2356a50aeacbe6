/*
 * Lifecycle values for a map load task: waiting, processing, complete.
 */
package com.amap.api.im.state;

/**
 * 地图加载任务的状态
 */
public enum MapState {
	WAITING,
	PROCESSING,
	COMPLETE
}
