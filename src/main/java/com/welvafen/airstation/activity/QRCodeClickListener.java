/*
 * Debounced listener used by the QRCodeActivity view binder. Each click is passed to
 * QRCodeActivity.click with the clicked view.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QRCodeClickListener extends DebouncingOnClickListener {
	final QRCodeActivity$$ViewBinder binder;
	final QRCodeActivity activity;
	
	QRCodeClickListener(QRCodeActivity$$ViewBinder binder, QRCodeActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}
	
	@Override
	public void doClick(View view) {
		activity.click(view);
	}
}
