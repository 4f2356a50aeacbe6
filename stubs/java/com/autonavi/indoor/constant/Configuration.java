/* Stand-in for the indoor location SDK (com.autonavi.indoor; Wi-Fi/BLE positioning, a device service): its settings. */
package com.autonavi.indoor.constant;

public class Configuration {
    public static class Builder {
    }
}
