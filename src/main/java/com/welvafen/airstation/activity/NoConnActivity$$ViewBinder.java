/*
 * Binds NoConnActivity's layoutNoconn field to the view found by id in the source, attaches a
 * click listener built from this binder and the target, and clears the field again on unbind.
 */
package com.welvafen.airstation.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NoConnActivity$$ViewBinder<T extends NoConnActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492998, "field 'layoutNoconn' and method 'click'");
    target.layoutNoconn = finder.castView(view, 2131492998, "field 'layoutNoconn'");
    view.setOnClickListener(
      new NoConnClickListener(this,target));
  }
  @Override public void unbind(T target) {
    target.layoutNoconn = null;
  }
}
