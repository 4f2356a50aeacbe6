/*
 * ButterKnife click listener: the base class filters rapid repeat taps, then the tapped view is
 * passed to SettingActivity.click so the activity can tell which view it was.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListenerThird extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity activity;

  SettingClickListenerThird(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.click(view);
  }
}
