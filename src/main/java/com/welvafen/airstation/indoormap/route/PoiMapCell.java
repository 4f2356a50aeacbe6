/*
 * Serializable holder for one route endpoint: a display name, map x and y, a floor number and a
 * naviId passed to the route planner. PathFragment fills x, y, floor and name for a location
 * point, while resolvePoint and PoiSelectFragment fill floor, naviId and name for a POI.
 */
package com.welvafen.airstation.indoormap.route;

import android.graphics.RectF;

import java.io.Serializable;

/**
 * 地图热点类
 *
 */
public class PoiMapCell implements Serializable {
    private double x;
    private double y;
    private String name; //名称
    private int state =0;
    private double scale=0;
    private String naviId;// 用于路算
    private int floor;//楼层

    /**
     * Marked transient, so it is skipped by serialization and comes back null after
     * deserialization.
     */
    protected transient RectF bounds = new RectF();

    @Override
    public int hashCode() {
        // Keeps the identity hash of Object; equals is not overridden, so two cells match only
        // when they are the same object.
        return super.hashCode();

    }

    public double getX() {
        return x;
    }

    public double getY() {
        return this.y;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "PoiMapCell{" +
                "type=" + type +
                ", x=" + x +
                ", y=" + y +
                ", name='" + name + '\'' +
                '}';
    }

    private int type;
    private boolean visible = false;
    private boolean enabled = true;

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getNaviId() {
        return this.naviId;
    }

    public void setNaviId(String naviId) {
        this.naviId = naviId;
    }
}
