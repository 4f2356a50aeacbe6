/*
 * Binds QRCodeActivity's title area, title text and LongPressImageView by integer id. Debounced
 * taps on the left title area are forwarded to target.click. unbind clears the three fields again.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class QRCodeActivity$$ViewBinder<T extends QRCodeActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493277, "field 'layoutTitleLeft' and method 'click'");
    target.layoutTitleLeft = finder.castView(view, 2131493277, "field 'layoutTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, 2131493278, "field 'tvLayoutTitle'");
    target.tvLayoutTitle = finder.castView(view, 2131493278, "field 'tvLayoutTitle'");
    // The QR image only has its field set here; its long-press handling is installed later in
    // onCreate.
    view = finder.findRequiredView(source, 2131493028, "field 'qrcode'");
    target.qrcode = finder.castView(view, 2131493028, "field 'qrcode'");
  }

  @Override
  public void unbind(T target) {
    target.layoutTitleLeft = null;
    target.tvLayoutTitle = null;
    target.qrcode = null;
  }
}
