/*
 * Routes map gestures for the navigation screen: double tap zooms in, single tap converts the
 * tapped coordinate through the map fragment, and most other gesture callbacks are empty. POI
 * selection drives the info panel. A null or empty id hides the panel and clears the selection. A
 * real id highlights the feature and looks it up through the activity's data manager, which either
 * rejects non-open areas or passes the name to setEndPoint.
 */
package com.welvafen.airstation.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.amap.api.im.listener.IMMapEventListener;
import com.amap.api.im.mapcore.IMSearchResult;

class NavigateMapEventListener implements IMMapEventListener {
    final StationNavigateActivity activity;

    NavigateMapEventListener(StationNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleTap(double x, double y) {
        activity.mapFragment.convertCoordinateToScreen(x, y);
    }

    @Override
    public void onDoubleTap() {
        activity.mapFragment.zoomIn();
    }

    @Override
    public void onLongPress() {
    }

    @Override
    public void onInclineBegin() {
    }

    @Override
    public void onIncline(float fDegrees, float x, float y) {
    }

    @Override
    public void onInclineEnd() {
    }

    @Override
    public void onScaleBegin() {
    }

    @Override
    public void onScale(float fZoomRatio, float x, float y) {
    }

    @Override
    public void onScaleEnd() {
    }

    @Override
    public void onTranslateBegin() {
    }

    @Override
    public void onTranslate(float x, float y) {
    }

    @Override
    public void onTranslateEnd() {
    }

    @Override
    public void onRotateBegin() {
    }

    @Override
    public void onRotate(float angleO, float angle, float rotation) {
        activity.mapFragment.getMapRotation();
    }

    @Override
    public void onRotateEnd() {
    }

    @Override
    public void onSelectedPoi(String sourceIdString) {
        // Null and the empty string both count as a cleared selection.
        if (sourceIdString == null || sourceIdString.equals("")) {
            activity.panelView.setVisibility(View.GONE);
            // 清空之前在地图上选中的poi
            activity.mapFragment.clearSelected();
        } else {
            // 将图表设定为选中高亮要素
            activity.mapFragment.selectFeature(sourceIdString);
            // 将图表设置高亮要素
            activity.mapFragment.setFeatureHighlight(sourceIdString);
            // 根据sourceIdString查询要素
            IMSearchResult searchResult = activity.dataManager.searchByID(sourceIdString);
            // A missing search result hides the panel so no stale details stay on screen.
            if (searchResult != null) {
                String name = searchResult.getName();
                // Names are compared after trimming, so a padded name such as " 辅助面 " still counts
                // as non-open, and such features never become an end point.
                if (TextUtils.equals(name.trim(), "辅助面")
                        || TextUtils.equals(name.trim(), "非开放区域")) {
                    Toast.makeText(activity.context, "非开放区域", Toast.LENGTH_SHORT).show();
                    if (activity.panelView.getVisibility() != View.GONE)
                        activity.panelView.setVisibility(View.GONE);
                } else {
                    // Only this branch turns a selection into a route destination; setEndPoint
                    // receives both the display name and the source id.
                    activity.setEndPoint(name, sourceIdString);
                }
            } else {
                activity.panelView.setVisibility(View.GONE);
            }
        }
    }
}
