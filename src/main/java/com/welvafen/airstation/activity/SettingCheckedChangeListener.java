/*
 * Records the analytics event Menu4_term7_1 whenever the bound settings switch is turned on;
 * turning it off records nothing, and the listener itself changes no settings.
 */
package com.welvafen.airstation.activity;

import android.widget.CompoundButton;

import com.analytics.statistics.EventStatistics;

class SettingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingCheckedChangeListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            EventStatistics.onEvent(activity, "Menu4_term7_1");
        }
    }
}
