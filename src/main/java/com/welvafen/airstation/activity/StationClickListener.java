/*
 * Forwards a debounced click to VipOrderinfoActivity.click, which identifies this button from the
 * view it receives, as with the screen's other click listeners.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StationClickListener extends DebouncingOnClickListener {
    final VipOrderinfoActivity$$ViewBinder binder;
    final VipOrderinfoActivity activity;

    StationClickListener(VipOrderinfoActivity$$ViewBinder binder, VipOrderinfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
