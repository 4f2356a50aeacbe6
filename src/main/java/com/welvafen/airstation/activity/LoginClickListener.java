/*
 * Routes a debounced click to ConnActivity.click, which must branch on the view it receives
 * because several of the screen's buttons share that one method.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
    final ConnActivity$$ViewBinder binder;
    final ConnActivity activity;

    LoginClickListener(ConnActivity$$ViewBinder binder, ConnActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
