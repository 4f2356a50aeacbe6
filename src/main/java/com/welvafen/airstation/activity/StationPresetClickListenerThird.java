/*
 * Applies a preset station: pair[0] is taken as the name and pair[1] as the mkcode, and then the
 * selection screen finishes with finishWithResult(false).
 */
package com.welvafen.airstation.activity;

import android.view.View;

class StationPresetClickListenerThird implements View.OnClickListener {
    final SelectionStationActivity activity;
    final String[] pair;

    StationPresetClickListenerThird(SelectionStationActivity activity, String[] pair) {
        this.activity = activity;
        this.pair = pair;
    }

    @Override
    public void onClick(View v) {
        activity.stationName = pair[0];
        activity.mkCode = pair[1];
        activity.finishWithResult(false);
    }
}
