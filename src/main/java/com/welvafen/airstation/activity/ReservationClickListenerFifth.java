/*
 * ButterKnife click listener: the base class filters rapid repeat taps, then the tapped view is
 * passed to ReservationActivity.click so the activity can act on which view it was.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReservationClickListenerFifth extends DebouncingOnClickListener {
  final ReservationActivity$$ViewBinder binder;
  final ReservationActivity activity;

  ReservationClickListenerFifth(ReservationActivity$$ViewBinder binder, ReservationActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.click(view);
  }
}
