/*
 * Attached to layout_home_msg by the view binder. It passes the click to
 * StationServiceFragment.click, which switches on the view id; the DebouncingOnClickListener base
 * class filters rapid repeats first.
 */
package com.welvafen.airstation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StationServiceClickListener1 extends DebouncingOnClickListener {
  final StationServiceFragment$$ViewBinder binder;
  final StationServiceFragment fragment;

  StationServiceClickListener1(
    StationServiceFragment$$ViewBinder binder,
    StationServiceFragment fragment
  ) {
    
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(
    View view) {
    fragment.click(view);

  }
}
