package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoConnClickListener extends DebouncingOnClickListener {
	final NoConnActivity$$ViewBinder binder;
	final NoConnActivity activity;
	NoConnClickListener(NoConnActivity$$ViewBinder nC, NoConnActivity noConnActivity) {
		super();
		binder=nC;
		activity=noConnActivity;
	}

	@Override
	public void doClick(View view) {
		activity.click();
	}
}
