/*
 * Passes a click on a bound view to PersonalCenterFragment.click, which receives the view itself;
 * the DebouncingOnClickListener base class filters rapid repeat clicks first.
 */
package com.welvafen.airstation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCenterClickListener4 extends DebouncingOnClickListener {
  final PersonalCenterFragment$$ViewBinder binder;
  final PersonalCenterFragment fragment;

  PersonalCenterClickListener4(
    PersonalCenterFragment$$ViewBinder binder,
    PersonalCenterFragment fragment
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
