/*
 * Wires a PersionalInfoActivity to its inflated layout. bind looks up each required view by
 * integer id in source through the Finder and casts it into the matching field of target.
 * Clickable rows also get a debounced listener that forwards the tap to target.click. unbind later
 * clears the same fields. bind must run after the layout exists, because every lookup here is for
 * a view that must be present.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound lets one binder serve PersionalInfoActivity or any subclass, since it only
 * touches the fields and the click method that they inherit.
 */
public class PersionalInfoActivity$$ViewBinder<T extends PersionalInfoActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string is only handed to the Finder to describe the lookup. The same view
    // object is then reused for the cast and for attaching the listener.
    view = finder.findRequiredView(source, 2131493277, "field 'layoutTitleLeft' and method 'click'");
    target.layoutTitleLeft = finder.castView(view, 2131493277, "field 'layoutTitleLeft'");
    // Every clickable row shares this same body. target.click tells the rows apart by v.getId(),
    // so the order of binding has no effect on routing. DebouncingOnClickListener damps repeated
    // taps before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, 2131493278, "field 'tvLayoutTitle'");
    target.tvLayoutTitle = finder.castView(view, 2131493278, "field 'tvLayoutTitle'");
    view = finder.findRequiredView(source, 2131493011, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, 2131493011, "field 'tvNickname'");
    view = finder.findRequiredView(source, 2131493010, "field 'rlNickname' and method 'click'");
    target.rlNickname = finder.castView(view, 2131493010, "field 'rlNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, 2131493014, "field 'tvSexy'");
    target.tvSexy = finder.castView(view, 2131493014, "field 'tvSexy'");
    view = finder.findRequiredView(source, 2131493013, "field 'rlSexy' and method 'click'");
    target.rlSexy = finder.castView(view, 2131493013, "field 'rlSexy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, 2131493017, "field 'tvAge'");
    target.tvAge = finder.castView(view, 2131493017, "field 'tvAge'");
    view = finder.findRequiredView(source, 2131493016, "field 'rlAge' and method 'click'");
    target.rlAge = finder.castView(view, 2131493016, "field 'rlAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, 2131493020, "field 'tvPhonenum'");
    target.tvPhonenum = finder.castView(view, 2131493020, "field 'tvPhonenum'");
    // The phone row only has its field set and gets no listener, so it stays display-only through
    // this binder.
    view = finder.findRequiredView(source, 2131493019, "field 'rlPhonenum'");
    target.rlPhonenum = finder.castView(view, 2131493019, "field 'rlPhonenum'");
    view = finder.findRequiredView(source, 2131493023, "field 'tvMysign'");
    target.tvMysign = finder.castView(view, 2131493023, "field 'tvMysign'");
    view = finder.findRequiredView(source, 2131493022, "field 'rlMysign' and method 'click'");
    target.rlMysign = finder.castView(view, 2131493022, "field 'rlMysign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, 2131493026, "field 'tvProfession'");
    target.tvProfession = finder.castView(view, 2131493026, "field 'tvProfession'");
    view = finder.findRequiredView(source, 2131493025, "field 'Myprofession' and method 'click'");
    target.Myprofession = finder.castView(view, 2131493025, "field 'Myprofession'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so the activity keeps no view references after teardown.
    // The listeners remain attached to the views themselves.
    target.layoutTitleLeft = null;
    target.tvLayoutTitle = null;
    target.tvNickname = null;
    target.rlNickname = null;
    target.tvSexy = null;
    target.rlSexy = null;
    target.tvAge = null;
    target.rlAge = null;
    target.tvPhonenum = null;
    target.rlPhonenum = null;
    target.tvMysign = null;
    target.rlMysign = null;
    target.tvProfession = null;
    target.Myprofession = null;
  }
}
