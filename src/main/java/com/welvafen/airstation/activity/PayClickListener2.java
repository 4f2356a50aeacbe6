package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickListener2 extends DebouncingOnClickListener {
	final PayActivity$$ViewBinder binder;
	final PayActivity activity;
	PayClickListener2(PayActivity$$ViewBinder payActivity_, PayActivity payActivity) {
		super();
		binder = payActivity_;
		activity = payActivity;
	}

	@Override
	public void doClick(View view) {
		activity.click(view);
	}
}
