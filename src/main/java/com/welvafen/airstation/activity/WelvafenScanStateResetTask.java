package com.welvafen.airstation.activity;

class WelvafenScanStateResetTask implements Runnable {
    final ConnActivity activity;

    WelvafenScanStateResetTask(ConnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Sets welvafenScanState to -1 after 3 s. An interrupt skips the reset.
            Thread.sleep(3000);
            activity.welvafenScanState = -1;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
