/*
 * Route endpoint: a floor, a POI cell, and a type, 1001 for a location and 1002 for a POI.
 */
package com.welvafen.airstation.indoormap.route;

import com.amap.api.im.mapcore.IMFloorInfo;

import java.io.Serializable;

public class RoutePoint implements Serializable {
    public IMFloorInfo floor;
    public PoiMapCell poi;
    public int type;
}
