/*
 * Immutable value holder for one building. Every field is final and is set once by the
 * constructor; the floor count and the default floor number are kept as ints.
 */
package com.amap.api.im.mapcore;

/**
 * 建筑物信息：建筑ID、名称、地址、楼层数、默认楼层号
 */
public class IMBuildingInfo {
    private final String buildingId;
    private final String name;
    private final String address;
    private final int floorCount;
    private final int defaultFloorNo;

    public IMBuildingInfo(String buildingId, String name, String address, int floorCount, int defaultFloorNo) {
        this.buildingId = buildingId;
        this.name = name;
        this.address = address;
        this.floorCount = floorCount;
        this.defaultFloorNo = defaultFloorNo;
    }
}
