/*
 * Confirms the station currently highlighted on the selection screen. Only when both the current
 * mkcode and the current name are non-null are they copied to the result fields and the activity
 * finished with true; otherwise the tap does nothing.
 */
package com.welvafen.airstation.activity;

import android.view.View;

class StationConfirmClickListener implements View.OnClickListener {
    final SelectionStationActivity activity;

    StationConfirmClickListener(SelectionStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentMkCode != null && activity.currentStationName != null) {
            activity.mkCode = activity.currentMkCode;
            activity.stationName = activity.currentStationName;
            activity.finishWithResult(true);
        }
    }
}
