/*
 * Logs an analytics event each time a finger goes down on the attached view. Returning false
 * leaves the touch unconsumed, so the view's normal touch handling still runs afterwards.
 */
package com.welvafen.airstation.activity;

import android.view.MotionEvent;
import android.view.View;

class NameTouchListener implements View.OnTouchListener {
    final VipOrderinfoActivity activity;

    NameTouchListener(VipOrderinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                com.analytics.statistics.EventStatistics.onEvent(activity, "Page_menu1_theme3_title1_button1_site3");
                break;
        }

        return false;
    }
}
