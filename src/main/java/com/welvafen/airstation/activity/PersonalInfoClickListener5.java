/*
 * Debounced listener attached by the PersionalInfoActivity view binder. Clicks are passed with
 * their view to PersionalInfoActivity.click, the same target used by the other five listeners.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalInfoClickListener5 extends DebouncingOnClickListener {
	final PersionalInfoActivity$$ViewBinder binder;
	final PersionalInfoActivity activity;
	PersonalInfoClickListener5(PersionalInfoActivity$$ViewBinder binder, PersionalInfoActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.click(view);
	}
}
