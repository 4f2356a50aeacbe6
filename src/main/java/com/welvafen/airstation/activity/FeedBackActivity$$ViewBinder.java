/*
 * Wires the feedback screen's four views into FeedBackActivity's fields and sends clicks on the
 * title-bar back area and the submit button to the activity's click method. bind finds each view
 * by ID in the source, casts it to the field's type, and gives the two clickable views a
 * debouncing listener. unbind sets the same four fields back to null so the activity stops holding
 * the views.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.welvafen.airstation.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The found view is kept in view so it can both fill the field and receive the listener.
        // findRequiredView throws with this description if the ID is absent from the source.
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

        target.etFeedback = finder.castView(finder.findRequiredView(source, R.id.et_feedback,
                "field 'etFeedback'"), R.id.et_feedback, "field 'etFeedback'");

        view = finder.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'click'");
        target.btnFeedback = finder.castView(view, R.id.btn_feedback, "field 'btnFeedback'");
        // Both listeners call the same click method, which tells the back area and the submit
        // button apart by view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutTitleLeft = null;
        target.tvLayoutTitle = null;
        target.etFeedback = null;
        target.btnFeedback = null;
    }
}
