/*
 * Callbacks from MapGestureController. Each continuous gesture gets a begin call, repeated update
 * calls and an end call. onSingleTap receives map coordinates, and onSelectedPoi receives an empty
 * string when nothing is hit.
 */
package com.amap.api.im.listener;

/**
 * 地图事件监听器：点击、长按、俯仰、缩放、平移、旋转和要素选中
 */
public interface IMMapEventListener {

	void onSingleTap(double x, double y);

	void onDoubleTap();

	void onLongPress();

	void onInclineBegin();

	void onIncline(float degrees, float x, float y);

	void onInclineEnd();

	void onScaleBegin();

	void onScale(float ratio, float x, float y);

	void onScaleEnd();

	void onTranslateBegin();

	void onTranslate(float x, float y);

	void onTranslateEnd();

	void onRotateBegin();

	/**
	 * angleO and angle are the previous and current finger-line angles in degrees; rotation is the
	 * map's absolute rotation in degrees.
	 */
	void onRotate(float angleO, float angle, float rotation);

	void onRotateEnd();

	void onSelectedPoi(String sourceId);
}
