/*
 * Holds the binder and fragment passed to it. It sends every click let through by the debouncing
 * base class to the fragment's onClick with that view.
 */
package com.welvafen.airstation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SixthEntertainmentClick extends DebouncingOnClickListener {
    final EntertainmentFragment$$ViewBinder binder;
    final EntertainmentFragment fragment;

    SixthEntertainmentClick(EntertainmentFragment$$ViewBinder binder, EntertainmentFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
