/*
 * Binds the main screen's content frame and four tab groups into MainActivity's fields; each group
 * has an icon, a label and a clickable container. bind handles the tabs in order 1 to 4. Only the
 * four containers get a debouncing listener, which forwards to the activity's click method, and
 * click decides the tab by view ID. unbind sets all thirteen fields back to null.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.welvafen.airstation.R;

public class MainActivity$$ViewBinder<T extends MainActivity>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The content frame is the container into which MainActivity adds its tab fragments, using
        // this same ID.
        target.layout_main_content = finder.castView(finder.findRequiredView(source, R.id.layout_main_content,
                "field 'layout_main_content'"), R.id.layout_main_content, "field 'layout_main_content'");

        target.img_main_tab1 = finder.castView(finder.findRequiredView(source, R.id.img_main_tab1,
                "field 'img_main_tab1'"), R.id.img_main_tab1, "field 'img_main_tab1'");

        target.tv_main_tab1 = finder.castView(finder.findRequiredView(source, R.id.tv_main_tab1,
                "field 'tv_main_tab1'"), R.id.tv_main_tab1, "field 'tv_main_tab1'");

        // The container is both stored and given a listener, while the icon and label inside it
        // are stored without listeners of their own.
        view = finder.findRequiredView(source, R.id.layout_main_tab1, "field 'layout_main_tab1' and method 'click'");
        target.layout_main_tab1 = finder.castView(view, R.id.layout_main_tab1, "field 'layout_main_tab1'");
        // ButterKnife's debouncing listener drops further clicks until the main thread has handled
        // the current one, so a quick double tap reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.click(p0);
            }
        });

        target.img_main_tab2 = finder.castView(finder.findRequiredView(source, R.id.img_main_tab2,
                "field 'img_main_tab2'"), R.id.img_main_tab2, "field 'img_main_tab2'");

        target.tv_main_tab2 = finder.castView(finder.findRequiredView(source, R.id.tv_main_tab2,
                "field 'tv_main_tab2'"), R.id.tv_main_tab2, "field 'tv_main_tab2'");

        view = finder.findRequiredView(source, R.id.layout_main_tab2, "field 'layout_main_tab2' and method 'click'");
        target.layout_main_tab2 = finder.castView(view, R.id.layout_main_tab2, "field 'layout_main_tab2'");
        // Each tab's listener is identical; the view passed on is the container, and its ID is
        // what click switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.click(p0);
            }
        });

        target.img_main_tab3 = finder.castView(finder.findRequiredView(source, R.id.img_main_tab3,
                "field 'img_main_tab3'"), R.id.img_main_tab3, "field 'img_main_tab3'");

        target.tv_main_tab3 = finder.castView(finder.findRequiredView(source, R.id.tv_main_tab3,
                "field 'tv_main_tab3'"), R.id.tv_main_tab3, "field 'tv_main_tab3'");

        view = finder.findRequiredView(source, R.id.layout_main_tab3, "field 'layout_main_tab3' and method 'click'");
        target.layout_main_tab3 = finder.castView(view, R.id.layout_main_tab3, "field 'layout_main_tab3'");
        // Tab 3 follows the same pattern: icon and label first, then the clickable container with
        // its listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.click(p0);
            }
        });

        target.img_main_tab4 = finder.castView(finder.findRequiredView(source, R.id.img_main_tab4,
                "field 'img_main_tab4'"), R.id.img_main_tab4, "field 'img_main_tab4'");

        target.tv_main_tab4 = finder.castView(finder.findRequiredView(source, R.id.tv_main_tab4,
                "field 'tv_main_tab4'"), R.id.tv_main_tab4, "field 'tv_main_tab4'");

        view = finder.findRequiredView(source, R.id.layout_main_tab4, "field 'layout_main_tab4' and method 'click'");
        target.layout_main_tab4 = finder.castView(view, R.id.layout_main_tab4, "field 'layout_main_tab4'");
        // The last listener set; after bind returns, every field named in unbind holds a view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, including the content frame, so none of the views stay
        // reachable through the activity.
        target.layout_main_content = null;
        target.img_main_tab1 = null;
        target.tv_main_tab1 = null;
        target.layout_main_tab1 = null;
        target.img_main_tab2 = null;
        target.tv_main_tab2 = null;
        target.layout_main_tab2 = null;
        target.img_main_tab3 = null;
        target.tv_main_tab3 = null;
        target.layout_main_tab3 = null;
        target.img_main_tab4 = null;
        target.tv_main_tab4 = null;
        target.layout_main_tab4 = null;
    }
}
