/*
 * Blocks its thread for 2 s and then sets backPressCount to 0. Unlike the scan-state resets, an
 * interrupt still lets the reset run.
 */
package com.welvafen.airstation.activity;

class SplashDelayTask implements Runnable {
    final MainActivity activity;

    SplashDelayTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
        }
        activity.backPressCount = 0;
    }
}
