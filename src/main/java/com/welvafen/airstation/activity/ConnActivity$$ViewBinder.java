/*
 * ButterKnife ViewBinder for ConnActivity. bind looks up each required view in source by numeric
 * id and casts it to the declared type of the matching field on target. It stores the view in that
 * field and, for some views, attaches listeners that forward events to the activity's click,
 * lvWelvafenItemClick, lvPwdItemClick and change methods. bind has to run after the activity has
 * set its content view, because the lookups fail when a view is absent. unbind nulls every field
 * it set, so the activity stops referring to the views; the listeners stay on the views.
 */
package com.welvafen.airstation.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class ConnActivity$$ViewBinder<T extends ConnActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder searches source for views. With ButterKnife.bind(this) in ConnActivity, both source and
   * target are the activity.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. That is harmless because each listener captures
    // only the final target, never the view local.
    View view;
    // findRequiredView fails with the given description when the id is not in the layout, so a
    // renamed or removed view shows up at bind time.
    view = finder.findRequiredView(source, 2131493277, "field 'layoutTitleLeft' and method 'click'");
    target.layoutTitleLeft = finder.castView(view, 2131493277, "field 'layoutTitleLeft'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the pending one
    // has been reset on the main thread, so a fast double tap reaches click once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // This area, the login image and the speed-test image all forward to the same click
          // method, which tells them apart by view id.
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, 2131493278, "field 'tvLayoutTitle'");
    target.tvLayoutTitle = finder.castView(view, 2131493278, "field 'tvLayoutTitle'");
    view = finder.findRequiredView(source, 2131492954, "field 'ivConnState'");
    target.ivConnState = finder.castView(view, 2131492954, "field 'ivConnState'");
    view = finder.findRequiredView(source, 2131492963, "field 'lvConnWelvafen' and method 'lvWelvafenItemClick'");
    // Only the position is forwarded. lvWelvafenItemClick indexes welvafenResults with it, so the
    // adapter on this list must be built from that same list.
    target.lvConnWelvafen = finder.castView(view, 2131492963, "field 'lvConnWelvafen'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only p2, the position, is passed on; parent, row view and row id are ignored.
          target.lvWelvafenItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, 2131492962, "field 'layoutConnWelvafen'");
    target.layoutConnWelvafen = finder.castView(view, 2131492962, "field 'layoutConnWelvafen'");
    view = finder.findRequiredView(source, 2131492965, "field 'lvConnPwd' and method 'lvPwdItemClick'");
    target.lvConnPwd = finder.castView(view, 2131492965, "field 'lvConnPwd'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // The password list forwards its position the same way, and lvPwdItemClick reads it from
          // pwdResults.
          target.lvPwdItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, 2131492964, "field 'layoutConnPwd'");
    target.layoutConnPwd = finder.castView(view, 2131492964, "field 'layoutConnPwd'");
    view = finder.findRequiredView(source, 2131492960, "field 'cbConn' and method 'change'");
    target.cbConn = finder.castView(view, 2131492960, "field 'cbConn'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          // Both the button and the new state are passed on. onCheckedChanged also fires when the
          // state is set in code, not only on user taps.
          target.change(p0, p1);
        }
      });
    view = finder.findRequiredView(source, 2131492959, "field 'layoutConnWlanstate'");
    target.layoutConnWlanstate = finder.castView(view, 2131492959, "field 'layoutConnWlanstate'");
    view = finder.findRequiredView(source, 2131492961, "field 'layoutConnSsidlist'");
    target.layoutConnSsidlist = finder.castView(view, 2131492961, "field 'layoutConnSsidlist'");
    view = finder.findRequiredView(source, 2131492953, "field 'tvConnSsidname'");
    target.tvConnSsidname = finder.castView(view, 2131492953, "field 'tvConnSsidname'");
    view = finder.findRequiredView(source, 2131492956, "field 'layoutConnSpilt'");
    target.layoutConnSpilt = finder.castView(view, 2131492956, "field 'layoutConnSpilt'");
    view = finder.findRequiredView(source, 2131492957, "field 'layoutConnLogin'");
    target.layoutConnLogin = finder.castView(view, 2131492957, "field 'layoutConnLogin'");
    view = finder.findRequiredView(source, 2131492958, "field 'ivConnLogin' and method 'click'");
    target.ivConnLogin = finder.castView(view, 2131492958, "field 'ivConnLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The second view that forwards to click.
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, 2131492955, "field 'ivConnTestspeed' and method 'click'");
    target.ivConnTestspeed = finder.castView(view, 2131492955, "field 'ivConnTestspeed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, 2131492952, "field 'ivConnLogo'");
    target.ivConnLogo = finder.castView(view, 2131492952, "field 'ivConnLogo'");
  }

  /**
   * Runs the reverse of bind field by field; after it, any access to these fields in the activity
   * sees null.
   */
  @Override public void unbind(T target) {
    target.layoutTitleLeft = null;
    target.tvLayoutTitle = null;
    target.ivConnState = null;
    target.lvConnWelvafen = null;
    target.layoutConnWelvafen = null;
    target.lvConnPwd = null;
    target.layoutConnPwd = null;
    target.cbConn = null;
    target.layoutConnWlanstate = null;
    target.layoutConnSsidlist = null;
    target.tvConnSsidname = null;
    target.layoutConnSpilt = null;
    target.layoutConnLogin = null;
    target.ivConnLogin = null;
    target.ivConnTestspeed = null;
    target.ivConnLogo = null;
  }
}
