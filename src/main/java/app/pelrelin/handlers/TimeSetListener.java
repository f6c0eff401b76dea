/*
 * Shows a time picked in a TimePickerDialog as 12-hour text with AM or PM in a text view. It also
 * stores the same time in 24-hour form in the PelreLinFragment's selectedTime.
 */
package app.pelrelin.handlers;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment;

import java.util.Calendar;

import app.constants.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final AppCompatTextView txtSelectedTime;
    public final PelreLinFragment fragment;

    public TimeSetListener(AppCompatTextView appCompatTextView, PelreLinFragment pelreLinFragment) {
        this.txtSelectedTime = appCompatTextView;
        this.fragment = pelreLinFragment;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i1, int i2) {
        AppCompatTextView appCompatTextView = this.txtSelectedTime;
        PelreLinFragment pelreLinFragment = this.fragment;
        int i3 = PelreLinFragment.DEFAULT_CODE;
        String str = "";
        Intrinsics.checkNotNullParameter(appCompatTextView, "$txtSelectedTime");
        Intrinsics.checkNotNullParameter(pelreLinFragment, "this$0");
        Calendar instance2 = Calendar.getInstance();
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and MINUTE; the date part stays today's.
        instance2.set(11, i1);
        instance2.set(12, i2);
        // Field 9 is Calendar.AM_PM: 0 for AM, 1 for PM.
        if (instance2.get(9) == 0) {
            str = "AM";
        } else if (instance2.get(9) == 1) {
            str = "PM";
        }
        // 12-hour clock: hour 0 is shown as 12
        String hour;
        // Field 10 is Calendar.HOUR, which runs from 0 to 11.
        if (instance2.get(10) == 0) {
            hour = "12";
        } else {
            hour = "" + instance2.get(10);
        }
        // Hours below 10 get a leading zero, so picking 13:05 shows "01:05 PM" and picking 0:05
        // shows "12:05 AM".
        String paddedHour = Integer.parseInt(hour) < 10 ? "0" + hour : hour;
        int minute = instance2.get(12);
        appCompatTextView.setText(paddedHour + ":" + (minute < 10 ? "0" + minute : "" + minute) + " " + str);
        AppUtils instance = AppUtils.instance;
        // selectedTime is parsed back from the view text, so "01:05 PM" becomes "13:05".
        pelreLinFragment.selectedTime = AppUtils.convertDateFormat("hh:mm a", "HH:mm", appCompatTextView.getText().toString());
    }
}
