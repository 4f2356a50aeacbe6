/*
 * Debounced click listener used by the MyOrderActivity view binder. Each click is passed to
 * MyOrderActivity.click with the clicked view; the base class drops rapid repeat clicks.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyOrderClickListener extends DebouncingOnClickListener {
	final MyOrderActivity$$ViewBinder binder;
	final MyOrderActivity activity;
	MyOrderClickListener(MyOrderActivity$$ViewBinder binder, MyOrderActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.click(view);
	}
}
