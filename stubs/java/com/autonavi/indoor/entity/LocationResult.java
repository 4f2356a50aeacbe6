/* Stand-in for the indoor location SDK (com.autonavi.indoor; Wi-Fi/BLE positioning, a device service): one fix. */
package com.autonavi.indoor.entity;

public class LocationResult {
    /** Longitude and latitude of the fix. */
    public double x;
    public double y;
    /** Floor number. */
    public int z;
    /** Heading in degrees. */
    public float a;
    /** Accuracy in metres. */
    public float r;
    /** Building id. */
    public String bid;
}
