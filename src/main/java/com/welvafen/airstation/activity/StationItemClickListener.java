/*
 * Picks a station from the list by its adapter position, copies its mkcode and name, and finishes
 * the selection screen with true.
 */
package com.welvafen.airstation.activity;

import android.view.View;
import android.widget.AdapterView;

class StationItemClickListener implements AdapterView.OnItemClickListener {
    final SelectionStationActivity activity;

    StationItemClickListener(SelectionStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is shifted down by one before reading the adapter; for example, tapped
        // position 3 reads adapter item 2, which matches one row placed ahead of the station
        // items.
        activity.mkCode = activity.stationAdapter.getItem(position - 1).getMkcode();
        activity.stationName = activity.stationAdapter.getItem(position - 1).getStationname();
        activity.finishWithResult(true);
    }
}
