/*
 * Logs an analytics event on every finger-down on the attached view, with a different event tag
 * from NameTouchListener. Returning false lets the view handle the touch as usual.
 */
package com.welvafen.airstation.activity;

import android.view.MotionEvent;
import android.view.View;

class PhoneTouchListener implements View.OnTouchListener {
    final VipOrderinfoActivity activity;

    PhoneTouchListener(VipOrderinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                com.analytics.statistics.EventStatistics.onEvent(activity, "Page_menu1_theme3_title1_button1_site4");
                break;
        }

        return false;
    }
}
