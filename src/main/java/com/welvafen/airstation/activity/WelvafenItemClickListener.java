/*
 * Gives only the tapped row's position to ConnActivity.lvWelvafenItemClick. The row view, the
 * parent and the row id are dropped.
 */
package com.welvafen.airstation.activity;

import android.view.View;
import android.widget.AdapterView;

class WelvafenItemClickListener implements AdapterView.OnItemClickListener {
    final ConnActivity$$ViewBinder binder;
    final ConnActivity activity;

    WelvafenItemClickListener(ConnActivity$$ViewBinder binder, ConnActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.lvWelvafenItemClick(position);
    }
}
