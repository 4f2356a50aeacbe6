/* Stand-in for the indoor location SDK (com.autonavi.indoor; Wi-Fi/BLE positioning, a device service). */
package com.autonavi.indoor.location;

import android.os.Handler;

import com.autonavi.indoor.constant.Configuration;

public interface ILocationManager {
    /** Starts the SDK; the handler gets 203 when it runs, or a start-up error (501 Wi-Fi off, 502, 504, 505). */
    void initialize(Configuration configuration, Handler handler);

    /** Fixes come to the handler as 210 (offline) or 208 (online) with a LocationResult, then status codes. */
    void requestLocationUpdates(Handler handler);

    void destroy();
}
