/*
 * Contract for a scale bar that recomputes itself when the map's zoom changes.
 */
package com.amap.api.im.view;

/**
 * 比例尺：地图缩放后刷新
 */
public interface PlottingScaleBar {

    void updateScale();
}
