/*
 * Redraws the navigation map through refreshMap whenever route planning succeeds, whatever floor
 * is reported; a planning failure leaves the map as it is.
 */
package com.welvafen.airstation.activity;

import com.amap.api.im.listener.IMRoutePlanningListener;
import com.amap.api.im.listener.RoutePLanningStatus;

class NavigateRoutePlanningListener implements IMRoutePlanningListener {
    final StationNavigateActivity activity;

    NavigateRoutePlanningListener(StationNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlanningSuccess(String floorId) {
        activity.mapFragment.refreshMap();
    }

    @Override
    public void onPlanningFailure(RoutePLanningStatus reason) {
    }
}
