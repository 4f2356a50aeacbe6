package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyOrderClickListener extends DebouncingOnClickListener {
	final MyOrderActivity$$ViewBinder binder;
	final MyOrderActivity activity;
	MyOrderClickListener(MyOrderActivity$$ViewBinder myOrderActivity_, MyOrderActivity myOrderActivity) {
		super();
		binder = myOrderActivity_;
		activity = myOrderActivity;
	}

	@Override
	public void doClick(View view) {
		activity.click(view);
	}
}
