/*
 * Looks up each view SelectionStationActivity needs by resource id, casts it to the field's type
 * and stores it on the activity. It also routes taps on the title's left area to the activity's
 * click method, and clears the fields again on unbind. bind must finish before the activity
 * touches any of these fields. findRequiredView throws when an id is absent, and the quoted text
 * names the field and method in that error.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welvafen.airstation.R;

public class SelectionStationActivity$$ViewBinder<T extends SelectionStationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    // The view that fills layoutTitleLeft is also the click source, so its listener is attached
    // right after the cast.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'click'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap runs click only once.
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
    view = finder.findRequiredView(source, R.id.select_station_et, "field 'selectstationEt'");
    target.selectstationEt = finder.castView(view, R.id.select_station_et, "field 'selectstationEt'");
    view = finder.findRequiredView(source, R.id.select_station_lv, "field 'selectstationLv'");
    target.selectstationLv = finder.castView(view, R.id.select_station_lv, "field 'selectstationLv'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'sidrbar'");
    target.sidrbar = finder.castView(view, R.id.sidrbar, "field 'sidrbar'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
  }

  /**
   * Nulls exactly the fields set in bind so the activity no longer holds the views; the click
   * listener stays attached to the title view itself.
   */
  @Override public void unbind(T target) {
    target.ivTitleLeft = null;
    target.layoutTitleLeft = null;
    target.tvLayoutTitle = null;
    target.selectstationEt = null;
    target.selectstationLv = null;
    target.sidrbar = null;
    target.dialog = null;
  }
}
