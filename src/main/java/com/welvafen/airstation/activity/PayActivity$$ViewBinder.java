/*
 * Wires PayActivity's seven view fields to views found by id. The title-left layout and the pay
 * button each get their own click listener, built from this binder and the target. Every lookup is
 * a required one, so a missing view makes binding fail instead of leaving a null field. unbind
 * nulls all seven fields so the activity stops holding the views.
 */
package com.welvafen.airstation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493277, "field 'layoutTitleLeft' and method 'click'");
    target.layoutTitleLeft = finder.castView(view, 2131493277, "field 'layoutTitleLeft'");
    view.setOnClickListener(
      new PayClickListener1(this,target));
    // Views without a click method are found and cast in one step; only the two clickable views
    // keep the found view in the local so a listener can be attached.
    target.tvLayoutTitle = finder.castView(finder.findRequiredView(source, 2131493278, "field 'tvLayoutTitle'"), 2131493278, "field 'tvLayoutTitle'");
    target.payMoney = finder.castView(finder.findRequiredView(source, 2131493001, "field 'payMoney'"), 2131493001, "field 'payMoney'");
    target.wxpay = finder.castView(finder.findRequiredView(source, 2131493003, "field 'wxpay'"), 2131493003, "field 'wxpay'");
    target.alipay = finder.castView(finder.findRequiredView(source, 2131493004, "field 'alipay'"), 2131493004, "field 'alipay'");
    target.payRadiogroup = finder.castView(finder.findRequiredView(source, 2131493002, "field 'payRadiogroup'"), 2131493002, "field 'payRadiogroup'");
    // The local is reused here: it now holds the pay button, so the listener set below goes to the
    // button and not to the title layout.
    view = finder.findRequiredView(source, 2131493005, "field 'payBt' and method 'click'");
    target.payBt = finder.castView(view, 2131493005, "field 'payBt'");
    view.setOnClickListener(
      new PayClickListener2(this,target));
  }
  @Override public void unbind(T target) {
    target.layoutTitleLeft = null;
    target.tvLayoutTitle = null;
    target.payMoney = null;
    target.wxpay = null;
    target.alipay = null;
    target.payRadiogroup = null;
    target.payBt = null;
  }
}
