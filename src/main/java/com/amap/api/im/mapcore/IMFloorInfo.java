/*
 * Immutable floor description with final fields. The two-argument constructor sets floorNona to
 * the empty string, never null. The class is Serializable, so instances can be written with Java
 * serialization.
 */
package com.amap.api.im.mapcore;

import java.io.Serializable;

/**
 * 楼层信息：楼层号、楼层名、楼层编码
 */
public class IMFloorInfo implements Serializable {
    private final int floorNo;
    private final String floorName;
    private final String floorNona;

    public IMFloorInfo(int floorNo, String floorName, String floorNona) {
        this.floorNo = floorNo;
        this.floorName = floorName;
        this.floorNona = floorNona;
    }

    public IMFloorInfo(int floorNo, String floorName) {
        this(floorNo, floorName, "");
    }

    public int getFloorNo() {
        return floorNo;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getFloorNona() {
        return floorNona;
    }
}
