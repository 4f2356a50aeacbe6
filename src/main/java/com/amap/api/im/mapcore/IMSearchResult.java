/*
 * Immutable search hit holding a navigation id, a name and a floor number. toString prints all
 * three, for example as IMSearchResult{naviId=..., name=..., floorNo=2}.
 */
package com.amap.api.im.mapcore;

/**
 * 搜索结果：要素的导航ID、名称和楼层号（由地图引擎构造）
 */
public class IMSearchResult {
    private final String naviId;
    private final String name;
    private final int floorNo;

    public IMSearchResult(String naviId, String name, int floorNo) {
        this.naviId = naviId;
        this.name = name;
        this.floorNo = floorNo;
    }

    public String getNaviId() {
        return naviId;
    }

    public String getName() {
        return name;
    }

    public int getFloorNo() {
        return floorNo;
    }

    @Override
    public String toString() {
        return "IMSearchResult{naviId=" + naviId + ", name=" + name + ", floorNo=" + floorNo + "}";
    }
}
