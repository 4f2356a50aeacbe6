/*
 * Stand-in for the indoor location SDK (com.autonavi.indoor; Wi-Fi/BLE positioning, a device service): the one
 * location manager. With no radios or sensors here, its fixes and status codes come from the device
 * (reportFix, reportStatus; the start's "locate" command).
 */
package com.autonavi.indoor.location;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.autonavi.indoor.constant.Configuration;
import com.autonavi.indoor.entity.LocationResult;

public class IndoorLocationManager implements ILocationManager {
    private static final IndoorLocationManager INSTANCE = new IndoorLocationManager();

    private Handler startHandler;
    private Handler updateHandler;

    public static ILocationManager getInstance(Context context) {
        return INSTANCE;
    }

    @Override
    public synchronized void initialize(Configuration configuration, Handler handler) {
        startHandler = handler;
        handler.sendEmptyMessage(203);
    }

    @Override
    public synchronized void requestLocationUpdates(Handler handler) {
        updateHandler = handler;
    }

    @Override
    public synchronized void destroy() {
        startHandler = null;
        updateHandler = null;
    }

    /** The device's fix, reported offline (210) to the handler taking updates. */
    public static synchronized void reportFix(LocationResult result) {
        if (INSTANCE.updateHandler != null) {
            Message.obtain(INSTANCE.updateHandler, 210, result).sendToTarget();
        }
    }

    /**
     * A status code: those of the start (203 running; 501, 502, 504, 505 Wi-Fi or BLE off or not allowed) go to the
     * start handler, the others (503, 506 no scans, 507 sensors, 212, 213, 510 network) to the handler taking updates.
     */
    public static synchronized void reportStatus(int code) {
        boolean startUp = code == 203 || code == 501 || code == 502 || code == 504 || code == 505;
        Handler target = startUp || INSTANCE.updateHandler == null ? INSTANCE.startHandler : INSTANCE.updateHandler;
        if (target != null) {
            target.sendEmptyMessage(code);
        }
    }
}
