/*
 * Fills the banner and grid fields of a ReserveTicketFragment from the inflated view by numeric
 * id, and clears both again in unbind, as ButterKnife.bind and ButterKnife.unbind call them.
 */
package com.welvafen.airstation.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class ReserveTicketFragment$$ViewBinder<T extends com.welvafen.airstation.fragment.ReserveTicketFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required; a missing id fails with the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493153, "field 'bannerReserve'");
    target.bannerReserve = finder.castView(view, 2131493153, "field 'bannerReserve'");
    view = finder.findRequiredView(source, 2131493154, "field 'gvReserve'");
    target.gvReserve = finder.castView(view, 2131493154, "field 'gvReserve'");
  }

  @Override public void unbind(T target) {
    target.bannerReserve = null;
    target.gvReserve = null;
  }
}
