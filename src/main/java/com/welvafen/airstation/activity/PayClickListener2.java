/*
 * A second debounced listener from the PayActivity view binder. It behaves the same as the first
 * and passes each clicked view to PayActivity.click.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickListener2 extends DebouncingOnClickListener {
	final PayActivity$$ViewBinder binder;
	final PayActivity activity;
	PayClickListener2(PayActivity$$ViewBinder binder, PayActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.click(view);
	}
}
