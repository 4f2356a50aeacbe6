/*
 * Immutable map coordinate; the two-argument constructor sets z to 0. MapGestureController reads x
 * and y from the points returned by the screen-to-map conversion.
 */
package com.amap.api.im.mapcore;

/**
 * 坐标点：x、y及楼层号z
 */
public class IMPoint {
    private final double x;
    private final double y;
    private final int z;

    public IMPoint(double x, double y) {
        this(x, y, 0);
    }

    public IMPoint(double x, double y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public int getZ() {
        return z;
    }
}
