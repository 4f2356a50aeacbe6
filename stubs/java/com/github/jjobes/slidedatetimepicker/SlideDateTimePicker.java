/*
 * Stand-in for the slide date-time picker library (com.github.jjobes), which no registry serves: a dialog with a
 * date picker, a time picker and OK / cancel buttons, answering its listener.
 */
package com.github.jjobes.slidedatetimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class SlideDateTimePicker {
    private final FragmentManager fragmentManager;
    private final SlideDateTimeListener listener;
    private final Date initialDate;

    private SlideDateTimePicker(Builder builder) {
        fragmentManager = builder.fragmentManager;
        listener = builder.listener;
        initialDate = builder.initialDate != null ? builder.initialDate : new Date();
    }

    public void show() {
        PickerDialog dialog = new PickerDialog();
        dialog.picker = this;
        dialog.show(fragmentManager, "slideDateTimePicker");
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private SlideDateTimeListener listener;
        private Date initialDate;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public SlideDateTimePicker build() {
            return new SlideDateTimePicker(this);
        }
    }

    public static class PickerDialog extends DialogFragment {
        SlideDateTimePicker picker;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (picker == null) {
                dismiss();
                return new Dialog(getActivity());
            }
            // Time is always picked on a 24-hour clock, where the library can also show 12-hour
            // time and follows the device setting by default; there is also no minimum or maximum
            // date here.
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(picker.initialDate);
            final DatePicker datePicker = new DatePicker(getActivity());
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // The time as 24-hour hour and minute spinners under the platform's ids for them: the platform's
            // TimePicker built under the app's Theme.Light reads an AM/PM field that its layout lacks on each change.
            final NumberPicker hourPicker = spinner("hour", 23, calendar.get(Calendar.HOUR_OF_DAY));
            final NumberPicker minutePicker = spinner("minute", 59, calendar.get(Calendar.MINUTE));
            LinearLayout timeRow = new LinearLayout(getActivity());
            timeRow.addView(hourPicker);
            timeRow.addView(minutePicker);
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(datePicker);
            layout.addView(timeRow);
            // Leaving with the back key or a touch outside the dialog calls no listener method
            // here, whereas the library reports that through onDateTimeCancel.
            return new AlertDialog.Builder(getActivity())
                    .setView(layout)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                    hourPicker.getValue(), minutePicker.getValue(), 0);
                            picker.listener.onDateTimeSet(calendar.getTime());
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            picker.listener.onDateTimeCancel();
                        }
                    })
                    .create();
        }

        private NumberPicker spinner(String idName, int max, int value) {
            NumberPicker picker = new NumberPicker(getActivity());
            picker.setId(getResources().getIdentifier(idName, "id", "android"));
            picker.setMaxValue(max);
            picker.setValue(value);
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int number) {
                    return String.format("%02d", number);
                }
            });
            return picker;
        }
    }
}
