/*
 * Forwards a debounced click to VipOrderinfoActivity.click, where the shared handler identifies
 * this button by the view argument and applies the matching action.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MinusClickListener extends DebouncingOnClickListener {
    final VipOrderinfoActivity$$ViewBinder binder;
    final VipOrderinfoActivity activity;

    MinusClickListener(VipOrderinfoActivity$$ViewBinder binder, VipOrderinfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
