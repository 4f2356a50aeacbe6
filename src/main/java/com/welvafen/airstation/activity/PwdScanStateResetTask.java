/*
 * Blocks its thread for 3 s and then sets the activity's pwdScanState to -1. An interrupt skips
 * the reset.
 */
package com.welvafen.airstation.activity;

class PwdScanStateResetTask implements Runnable {
    final ConnActivity activity;

    PwdScanStateResetTask(ConnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
            activity.pwdScanState = -1;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
