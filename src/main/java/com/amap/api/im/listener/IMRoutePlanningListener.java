/*
 * Receives IMRoutePlanning results: either the raw non-empty response body or a failure status.
 */
package com.amap.api.im.listener;

/**
 * 路径规划结果监听器
 */
public interface IMRoutePlanningListener {

	void onPlanningSuccess(String routeData);

	void onPlanningFailure(RoutePLanningStatus status);
}
