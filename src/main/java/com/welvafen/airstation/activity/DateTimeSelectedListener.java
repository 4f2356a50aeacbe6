/*
 * A picked date and time is written to the time label through timeFormatCn. A separate timeFormat
 * string of it is stored in arriveTime. Cancelling the picker leaves both untouched.
 */
package com.welvafen.airstation.activity;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import java.util.Date;

class DateTimeSelectedListener extends SlideDateTimeListener {
    final VipOrderinfoActivity activity;

    DateTimeSelectedListener(VipOrderinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimeSet(Date date) {
        activity.tvSelectTime.setText(activity.timeFormatCn.format(date));
        activity.arriveTime = activity.timeFormat.format(date);
    }

    @Override
    public void onDateTimeCancel() {

    }
}
