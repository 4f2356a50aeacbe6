/*
 * ButterKnife click listener: the base class filters rapid repeat taps, then the tapped view is
 * passed to SelectionStationActivity.click so the activity can act on which view was tapped.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectionStationClickListener extends DebouncingOnClickListener {
  final SelectionStationActivity$$ViewBinder binder;
  final SelectionStationActivity activity;

  SelectionStationClickListener(SelectionStationActivity$$ViewBinder binder, SelectionStationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.click(view);
  }
}
