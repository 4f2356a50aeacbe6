/*
 * Binds ReservationActivity's title area, title text and four buttons by integer id. Each
 * clickable view gets a debounced listener that calls target.click, which switches on the view's
 * id. Every lookup is for a required view, so all six must exist in source. unbind nulls the same
 * six fields.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ReservationActivity$$ViewBinder<T extends ReservationActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493277, "field 'layoutTitleLeft' and method 'click'");
    target.layoutTitleLeft = finder.castView(view, 2131493277, "field 'layoutTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, 2131493278, "field 'tvLayoutTitle'");
    target.tvLayoutTitle = finder.castView(view, 2131493278, "field 'tvLayoutTitle'");
    // The view found here goes into btViponline. Routing in click depends only on the id the view
    // carries, not on the field name.
    view = finder.findRequiredView(source, 2131493029, "field 'btViponline' and method 'click'");
    target.btViponline = finder.castView(view, 2131493029, "field 'btViponline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, 2131493030, "field 'btViptel' and method 'click'");
    target.btViptel = finder.castView(view, 2131493030, "field 'btViptel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, 2131493031, "field 'btXhmtel' and method 'click'");
    target.btXhmtel = finder.castView(view, 2131493031, "field 'btXhmtel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, 2131493032, "field 'btLrbctel' and method 'click'");
    target.btLrbctel = finder.castView(view, 2131493032, "field 'btLrbctel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields only drops the activity's references; the listeners remain attached to
    // the views.
    target.layoutTitleLeft = null;
    target.tvLayoutTitle = null;
    target.btViponline = null;
    target.btViptel = null;
    target.btXhmtel = null;
    target.btLrbctel = null;
  }
}
