/*
 * Same forwarding as FeedBackClickListener: each accepted debounced click goes to
 * FeedBackActivity.click, and the stored binder is not read.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackClickListener2 extends DebouncingOnClickListener {
    final FeedBackActivity$$ViewBinder binder;
    final FeedBackActivity activity;

    FeedBackClickListener2(FeedBackActivity$$ViewBinder binder, FeedBackActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
