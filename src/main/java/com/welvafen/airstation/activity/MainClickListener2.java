/*
 * Forwards each accepted debounced click to MainActivity.click, like MainClickListener. The binder
 * reference is kept but never read.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainClickListener2 extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder binder;
    final MainActivity activity;

    MainClickListener2(MainActivity$$ViewBinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
