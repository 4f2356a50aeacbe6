package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QRCodeClickListener extends DebouncingOnClickListener {
	final QRCodeActivity$$ViewBinder binder;
	final QRCodeActivity activity;
	
	QRCodeClickListener(QRCodeActivity$$ViewBinder qRCodeActivity_, QRCodeActivity qRCodeActivity) {
		super();
		binder = qRCodeActivity_;
		activity = qRCodeActivity;
	}
	
	@Override
	public void doClick(View view) {
		activity.click(view);
	}
}
