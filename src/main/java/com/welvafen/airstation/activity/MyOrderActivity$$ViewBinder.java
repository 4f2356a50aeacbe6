/*
 * Binds the order screen's title bar, order list, warning area and empty-notice text into
 * MyOrderActivity's fields. Only the title-bar back area gets a debouncing listener, which
 * forwards to the activity's click method. unbind sets the same five fields back to null.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.welvafen.airstation.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The back area is both stored and given a listener, so one lookup serves both.
        view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'click'");
        target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.click(p0);
            }
        });

        target.tvLayoutTitle = finder.castView(finder.findRequiredView(source, R.id.tv_layout_title,
                "field 'tvLayoutTitle'"), R.id.tv_layout_title, "field 'tvLayoutTitle'");

        // The order list is bound as a MyListView, the type of the activity's field.
        target.myorderLv = finder.castView(finder.findRequiredView(source, R.id.myorder_lv,
                "field 'myorderLv'"), R.id.myorder_lv, "field 'myorderLv'");

        target.myorderRlWarning = finder.castView(finder.findRequiredView(source, R.id.myorder_rl_warning,
                "field 'myorderRlWarning'"), R.id.myorder_rl_warning, "field 'myorderRlWarning'");

        // The empty-notice text is the last view bound, and none of the views after the back area
        // get a listener.
        target.notice_nothing = finder.castView(finder.findRequiredView(source, R.id.notice_nothing,
                "field 'notice_nothing'"), R.id.notice_nothing, "field 'notice_nothing'");
    }

    @Override
    public void unbind(T target) {
        target.layoutTitleLeft = null;
        target.tvLayoutTitle = null;
        target.myorderLv = null;
        target.myorderRlWarning = null;
        target.notice_nothing = null;
    }
}
