/*
 * Debounced click listener used by the NoConnActivity view binder. Every click calls
 * NoConnActivity.click, which takes no arguments, so the clicked view is not passed on.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoConnClickListener extends DebouncingOnClickListener {
	final NoConnActivity$$ViewBinder binder;
	final NoConnActivity activity;
	NoConnClickListener(NoConnActivity$$ViewBinder binder, NoConnActivity activity) {
		super();
		this.binder=binder;
		this.activity=activity;
	}

	@Override
	public void doClick(View view) {
		activity.click();
	}
}
