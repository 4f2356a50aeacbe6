/*
 * For each field of VipOrderinfoActivity, bind looks up the view under source, casts it and stores
 * it in the target's field. For the six clickable views it also sets a listener class built from
 * this binder and the target. unbind later clears the thirteen fields.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.welvafen.airstation.R;

/**
 * Binds VipOrderinfoActivity's views; the six click targets all lead to its click method.
 */
public class VipOrderinfoActivity$$ViewBinder<T extends VipOrderinfoActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from the layout, and the description string
   * names the field and method in that error.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    // Reused for each clickable view, so the found view can both be cast into its field and
    // receive its listener.
    View view;
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'click'");
    // castView converts the view to the field's type and fails with the given description if the
    // layout's view has another type.
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view.setOnClickListener(new BackClickListener(this, target));
    // Views with no click handling are found and cast in one expression.
    target.tvLayoutTitle = finder.castView(finder.findRequiredView(source, R.id.tv_layout_title, "field 'tvLayoutTitle'"), R.id.tv_layout_title, "field 'tvLayoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_vip_station, "field 'layoutVipStation' and method 'click'");
    target.layoutVipStation = finder.castView(view, R.id.layout_vip_station, "field 'layoutVipStation'");
    view.setOnClickListener(new StationClickListener(this, target));
    target.tvVipStation = finder.castView(finder.findRequiredView(source, R.id.tv_vip_station, "field 'tvVipStation'"), R.id.tv_vip_station, "field 'tvVipStation'");
    view = finder.findRequiredView(source, R.id.layout_vip_time, "field 'layoutVipTime' and method 'click'");
    target.layoutVipTime = finder.castView(view, R.id.layout_vip_time, "field 'layoutVipTime'");
    view.setOnClickListener(new TimeClickListener(this, target));
    target.tvSelectTime = finder.castView(finder.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime'"), R.id.tv_select_time, "field 'tvSelectTime'");
    // The two text inputs get only fields here; VipOrderinfoActivity adds their touch listeners
    // itself in onCreate.
    target.etVipName = finder.castView(finder.findRequiredView(source, R.id.et_vip_name, "field 'etVipName'"), R.id.et_vip_name, "field 'etVipName'");
    target.etVipPhone = finder.castView(finder.findRequiredView(source, R.id.et_vip_phone, "field 'etVipPhone'"), R.id.et_vip_phone, "field 'etVipPhone'");
    view = finder.findRequiredView(source, R.id.btn_vip_minus, "field 'btnVipMinus' and method 'click'");
    target.btnVipMinus = finder.castView(view, R.id.btn_vip_minus, "field 'btnVipMinus'");
    view.setOnClickListener(new MinusClickListener(this, target));
    target.tvVipCount = finder.castView(finder.findRequiredView(source, R.id.tv_vip_count, "field 'tvVipCount'"), R.id.tv_vip_count, "field 'tvVipCount'");
    view = finder.findRequiredView(source, R.id.btn_vip_add, "field 'btnVipAdd' and method 'click'");
    target.btnVipAdd = finder.castView(view, R.id.btn_vip_add, "field 'btnVipAdd'");
    view.setOnClickListener(new AddClickListener(this, target));
    target.tvVipTotal = finder.castView(finder.findRequiredView(source, R.id.tv_vip_total, "field 'tvVipTotal'"), R.id.tv_vip_total, "field 'tvVipTotal'");
    view = finder.findRequiredView(source, R.id.btn_vip_submit, "field 'btnVipSubmit' and method 'click'");
    target.btnVipSubmit = finder.castView(view, R.id.btn_vip_submit, "field 'btnVipSubmit'");
    // Submit is bound last, so once bind returns every field has been set, or bind has already
    // failed.
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  /**
   * Clears only the fields; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.layoutTitleLeft = null;
    target.tvLayoutTitle = null;
    target.layoutVipStation = null;
    target.tvVipStation = null;
    target.layoutVipTime = null;
    target.tvSelectTime = null;
    target.etVipName = null;
    target.etVipPhone = null;
    target.btnVipMinus = null;
    target.tvVipCount = null;
    target.btnVipAdd = null;
    target.tvVipTotal = null;
    target.btnVipSubmit = null;
  }
}
