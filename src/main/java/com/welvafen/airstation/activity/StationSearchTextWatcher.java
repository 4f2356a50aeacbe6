/*
 * Filters the station list on every edit by passing the whole current text to filterStations from
 * onTextChanged; the before and after callbacks do nothing, so filtering runs once per change.
 */
package com.welvafen.airstation.activity;

import android.text.Editable;
import android.text.TextWatcher;

class StationSearchTextWatcher implements TextWatcher {
    final SelectionStationActivity activity;

    StationSearchTextWatcher(SelectionStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.filterStations(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
