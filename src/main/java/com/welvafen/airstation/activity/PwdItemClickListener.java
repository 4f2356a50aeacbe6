/*
 * Gives only the tapped row's position to ConnActivity.lvPwdItemClick. The parent, the row view
 * and the row id are not passed on.
 */
package com.welvafen.airstation.activity;

import android.view.View;
import android.widget.AdapterView;

class PwdItemClickListener implements AdapterView.OnItemClickListener {
    final ConnActivity$$ViewBinder binder;
    final ConnActivity activity;

    PwdItemClickListener(ConnActivity$$ViewBinder binder, ConnActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.lvPwdItemClick(position);
    }
}
