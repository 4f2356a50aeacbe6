/*
 * Calls measureSpeed off the main thread against a fixed file URL, then writes the returned value
 * into activity.speed.
 */
package com.welvafen.airstation.activity;

class SpeedTestThread extends Thread {
    final TestSpeedActivity activity;

    SpeedTestThread(TestSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.speed = activity.measureSpeed("http://admin.airstation.example/userfiles/speedtest/speedtest.apk");
    }
}
