/*
 * Pairs a from and a to RoutePoint in public fields that stay null until assigned.
 */
package com.welvafen.airstation.bean;

import com.welvafen.airstation.indoormap.route.RoutePoint;

public class IndoorRouteInfo {
    public RoutePoint mFromPoi;
    public RoutePoint mToPoi;
}
