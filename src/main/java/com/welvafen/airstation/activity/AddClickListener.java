/*
 * Hands each click, after ButterKnife's debouncing has dropped rapid repeats, to
 * VipOrderinfoActivity.click. That one method must then tell the buttons apart by the view it
 * receives.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddClickListener extends DebouncingOnClickListener {
    final VipOrderinfoActivity$$ViewBinder binder;
    final VipOrderinfoActivity activity;

    AddClickListener(VipOrderinfoActivity$$ViewBinder binder, VipOrderinfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
