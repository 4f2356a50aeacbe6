/*
 * Forwards a click on a bound view to EntertainmentFragment.onClick; the DebouncingOnClickListener
 * base class filters rapid repeat clicks before doClick runs.
 */
package com.welvafen.airstation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EntertainmentClickListener extends DebouncingOnClickListener {
  final EntertainmentFragment$$ViewBinder binder;
  final EntertainmentFragment fragment;

  EntertainmentClickListener(
    EntertainmentFragment$$ViewBinder binder,
    EntertainmentFragment fragment
  ) {
    
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(
    View view) {
    fragment.onClick(view);

  }
}
