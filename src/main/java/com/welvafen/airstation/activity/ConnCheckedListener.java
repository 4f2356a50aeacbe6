/*
 * Passes every checked-state change of a compound button to ConnActivity.change, together with the
 * button itself. This lets one method serve several toggles and branch on which one fired.
 */
package com.welvafen.airstation.activity;

import android.widget.CompoundButton;

class ConnCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ConnActivity$$ViewBinder binder;
    final ConnActivity activity;

    ConnCheckedListener(ConnActivity$$ViewBinder binder, ConnActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.change(button, isChecked);
    }
}
