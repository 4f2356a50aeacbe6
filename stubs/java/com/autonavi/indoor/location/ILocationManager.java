/* Stand-in for the indoor location SDK (com.autonavi.indoor; Wi-Fi/BLE positioning, a device service). */
package com.autonavi.indoor.location;

public interface ILocationManager {
    void destroy();
}
