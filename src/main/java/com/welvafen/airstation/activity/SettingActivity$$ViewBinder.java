/*
 * Attaches SettingActivity's views to its fields by resource id and sends taps on the title's left
 * area, the FAQ row and the update row to the one click method, which tells them apart by view id.
 * bind must finish before the activity reads any bound field. A missing id makes findRequiredView
 * throw, with the quoted text naming the field in the error. unbind clears the fields but leaves
 * the listeners on the views.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvafen.airstation.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both a field and a click source, so its debounced listener is set right after
    // the cast.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'click'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_layout_title, "field 'tvLayoutTitle'");
    target.tvLayoutTitle = finder.castView(view, R.id.tv_layout_title, "field 'tvLayoutTitle'");
    // cbSet only gets its field here; the activity's onCreate attaches its change listener.
    view = finder.findRequiredView(source, R.id.cb_set, "field 'cbSet'");
    target.cbSet = finder.castView(view, R.id.cb_set, "field 'cbSet'");
    // layoutSetTuisong is bound without any listener.
    view = finder.findRequiredView(source, R.id.layout_set_tuisong, "field 'layoutSetTuisong'");
    target.layoutSetTuisong = finder.castView(view, R.id.layout_set_tuisong, "field 'layoutSetTuisong'");
    // The FAQ row and, below, the update row share target.click with the title view, each through
    // its own debounced listener, so only the view id tells them apart.
    view = finder.findRequiredView(source, R.id.layout_set_qa, "field 'layoutSetQa' and method 'click'");
    target.layoutSetQa = finder.castView(view, R.id.layout_set_qa, "field 'layoutSetQa'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_set_version, "field 'tvSetVersion'");
    target.tvSetVersion = finder.castView(view, R.id.tv_set_version, "field 'tvSetVersion'");
    view = finder.findRequiredView(source, R.id.layout_set_update, "field 'layoutSetUpdate' and method 'click'");
    target.layoutSetUpdate = finder.castView(view, R.id.layout_set_update, "field 'layoutSetUpdate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(
            p0
          );
        }
      });
  }

  /**
   * Clears the same seven fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.layoutTitleLeft = null;
    target.tvLayoutTitle = null;
    target.cbSet = null;
    target.layoutSetTuisong = null;
    target.layoutSetQa = null;
    target.tvSetVersion = null;
    target.layoutSetUpdate = null;
  }
}
