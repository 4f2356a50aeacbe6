/*
 * Another debounced listener for MainActivity whose doClick just hands the clicked view to
 * MainActivity.click, ignoring the binder.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainClickListener3 extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder binder;
    final MainActivity activity;

    MainClickListener3(MainActivity$$ViewBinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
