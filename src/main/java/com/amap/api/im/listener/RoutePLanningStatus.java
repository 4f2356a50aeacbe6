/*
 * IMRoutePlanning sends NETWORK_ERROR on a request error and NO_ROUTE on an empty body.
 */
package com.amap.api.im.listener;

/**
 * 路径规划失败状态：网络失败，或服务没有给出路线
 */
public enum RoutePLanningStatus {
	NETWORK_ERROR,
	NO_ROUTE
}
