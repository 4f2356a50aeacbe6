package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A third debounced binding that also forwards the view to MainActivity.click.
 */
class MainClickListener3 extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder binder;
    final MainActivity activity;

    MainClickListener3(MainActivity$$ViewBinder mainActivity$$ViewBinder, MainActivity activity) {
        this.binder = mainActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
