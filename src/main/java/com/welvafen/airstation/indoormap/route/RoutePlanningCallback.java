package com.welvafen.airstation.indoormap.route;

import android.widget.Toast;

import com.amap.api.im.listener.IMRoutePlanningListener;
import com.amap.api.im.listener.RoutePLanningStatus;

/**
 * Success depends on both points having a non-null poi.
 */
class RoutePlanningCallback implements IMRoutePlanningListener {
    final PathFragment owner;

    RoutePlanningCallback(PathFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPlanningSuccess(String routeData) {
        owner.hideProgress();
        Toast.makeText(owner.activity, "路算成功", Toast.LENGTH_LONG).show();
        owner.hideProgress();
        // History is saved before the map is reset, using the naviIds that were just planned; a
        // location point (type 1001) is saved as the marker "我的位置".
        owner.saveHistory(owner.startPoint.type == 1001 ? "我的位置" : owner.startPoint.poi.getNaviId(),
                owner.stopPoint.type == 1001 ? "我的位置" : owner.stopPoint.poi.getNaviId());

        // clear route info
        owner.mapFragment.clearRouteStart();
        // Old route markers, selection and highlight are cleared before the new route is drawn.
        owner.mapFragment.clearRouteStop();
        owner.mapFragment.clearSelected();
        owner.mapFragment.clearHighlight();
        owner.applyRouteData(routeData);
        owner.mapFragment.refreshMap();
        owner.showMapView(null);
    }

    @Override
    public void onPlanningFailure(RoutePLanningStatus status) {
        // Only the dialog is closed; both points stay set, so planning can be retried.
        owner.hideProgress();
        Toast.makeText(owner.activity, "路算失败,室内无法直达，请室外绕行", Toast.LENGTH_LONG)
                .show();
    }
}
