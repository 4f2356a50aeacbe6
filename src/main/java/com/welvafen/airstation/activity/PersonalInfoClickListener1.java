/*
 * One of several debounced listeners that the PersionalInfoActivity view binder attaches. It
 * passes the clicked view to PersionalInfoActivity.click, so one method handles every bound view.
 */
package com.welvafen.airstation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalInfoClickListener1 extends DebouncingOnClickListener {
	
	final PersionalInfoActivity$$ViewBinder binder;
	final PersionalInfoActivity activity;
	PersonalInfoClickListener1(PersionalInfoActivity$$ViewBinder binder, PersionalInfoActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.click(view);
	}
}
