/*
 * Debounced click listener used by the PayActivity view binder. Every click is passed to
 * PayActivity.click along with the clicked view.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickListener1 extends DebouncingOnClickListener {
	final PayActivity$$ViewBinder binder;
	final PayActivity activity;
	PayClickListener1(PayActivity$$ViewBinder binder, PayActivity activity) {
	    super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.click(view);
	}
}
