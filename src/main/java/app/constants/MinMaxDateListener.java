/*
 * Date-picker callback for a field bounded by a minimum and a maximum date-time. After a date is
 * picked, it decides whether the minimum's time limit applies. It then opens a MinTimePickerDialog
 * starting at the minimum or at the field's current time, and limits the earliest selectable hour
 * and minute when the minimum applies. The Ref flags and the max day are mutable holders shared
 * with the caller, and TimeFieldListener writes the final text and placeholder.
 */
package app.constants;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Calendar;
import java.util.Date;

import kotlin.text.StringsKt;

public final class MinMaxDateListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Day of month of minDate, compared with the picked day before the full year and month check.
     */
    public final int minDay;
    public final Ref.BooleanRef minTimeFlag;
    public final String maxDate;
    /**
     * Day of month of maxDate, kept in a shared IntRef that the caller can change.
     */
    public final Ref.IntRef maxDay;
    public final Ref.BooleanRef maxTimeFlag;
    public final AppCompatEditText txtDate;
    public final Context context;
    /**
     * Identifies which date field this is. TimeFieldListener uses it to choose the AppConstants
     * placeholder that receives the result.
     */
    public final String setDate;
    public final String minDate;

    public MinMaxDateListener(int minDay, Ref.BooleanRef minTimeFlag, String maxDate, Ref.IntRef maxDay,
                              Ref.BooleanRef maxTimeFlag, AppCompatEditText txtDate, Context context,
                              String setDate, String minDate) {
        this.minDay = minDay;
        this.minTimeFlag = minTimeFlag;
        this.maxDate = maxDate;
        this.maxDay = maxDay;
        this.maxTimeFlag = maxTimeFlag;
        this.txtDate = txtDate;
        this.context = context;
        this.setDate = setDate;
        this.minDate = minDate;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        int minDay = this.minDay;
        Ref.BooleanRef minTimeFlag = this.minTimeFlag;
        String maxDate = this.maxDate;
        Ref.IntRef maxDay = this.maxDay;
        Ref.BooleanRef maxTimeFlag = this.maxTimeFlag;
        AppCompatEditText txtDate = this.txtDate;
        Context context = this.context;
        String setDate = this.setDate;
        String minDate = this.minDate;

        Intrinsics.checkParameterIsNotNull(minTimeFlag, "$issetMinTime");
        Intrinsics.checkParameterIsNotNull(maxDate, "$maxDate");
        Intrinsics.checkParameterIsNotNull(maxDay, "$maxDay");
        Intrinsics.checkParameterIsNotNull(maxTimeFlag, "$isMaxTime");
        Intrinsics.checkParameterIsNotNull(txtDate, "$txtDate");
        Intrinsics.checkParameterIsNotNull(context, "$context");
        Intrinsics.checkParameterIsNotNull(setDate, "$setDate");
        Intrinsics.checkParameterIsNotNull(minDate, "$mindate");
        String day1 = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;

        // The minimum flag is set again on each pick and holds only when the picked date matches
        // minDate. For the maximum, only the day of month is compared, not the month or year; its
        // flag is a shared object that is only ever set to true here, so once set it stays set.
        if (dayOfMonth == minDay) {
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.setTime(AppUtils.parseDateStrict(minDate));
            // Calendar.MONTH and the picker's month are both zero-based, so they are compared
            // without adjustment.
            minTimeFlag.element = minCalendar.get(Calendar.YEAR) == year
                    && minCalendar.get(Calendar.MONTH) == month;
        } else
            minTimeFlag.element = false;
        // An empty maxDate skips the maximum check entirely.
        if (!TextUtils.isEmpty(maxDate) && dayOfMonth == maxDay.element)
            maxTimeFlag.element = true;
        // The raw date for TimeFieldListener uses month + 1 and the zero-padded day from above.
        String dateStr = year + "-" + (month + 1) + "-" + day1;
        Date date1;
        boolean minTime = minTimeFlag.element;
        boolean maxTime = maxTimeFlag.element;


        int hOfDay;
        int minute;

        Calendar calendar = Calendar.getInstance();

        // When the minimum applies, the picker opens at minDate's own time, so its starting value
        // is never earlier than the limit.
        if (minTime)
            date1 = AppUtils.parseDateStrict(minDate);
        else {
            // Otherwise a blank field starts at the current time, and any other text is parsed
            // strictly after trimming.
            Date date = StringsKt.trim(String.valueOf(txtDate.getText())).toString().length() == 0
                    ? AppUtils.parseDateWithTime(AppUtils.formatTimestamp(System.currentTimeMillis(),
                    AppConstants.DATE_FORMAT_YY)) : AppUtils.parseDateStrict(StringsKt.trim(String.valueOf(txtDate.getText())).toString());
            date1 = date;
        }
        calendar.setTime(date1);
        hOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        // TimeFieldListener receives the raw date, the field and setDate so it can finish the
        // value.
        MinTimePickerDialog builder = new MinTimePickerDialog(context,
                new TimeFieldListener(dateStr, txtDate, setDate), hOfDay, minute);

        //Disable past hour if date selected is today
        if (minTime) {
            Date maxTime1 = AppUtils.parseDateStrict(minDate);
            Calendar calendar1 = Calendar.getInstance();


            calendar1.setTime(maxTime1); // assigns calendar to given date
            int hourOfDay = calendar1.get(Calendar.HOUR_OF_DAY); // gets hour in 24h format
            int minuts = calendar1.get(Calendar.MINUTE);
            // The limit is written into the dialog's minHour and minMinute after construction but
            // before show(). If minDate falls at 14:30 on the picked day, the picker opens at
            // 14:30 with 14:30 as its lower bound.
            builder.minHour = hourOfDay;
            builder.minMinute = minuts;

        }


        if (maxTime) {
            Date maxTime1 = AppUtils.parseDateStrict(maxDate);
            Calendar calendar1 = Calendar.getInstance();


            calendar1.setTime(maxTime1); // assigns calendar to given date
            int hourOfDay = calendar1.get(Calendar.HOUR_OF_DAY); // gets hour in 24h format
            int minuts = calendar1.get(Calendar.MINUTE);


        }
        // Shown last, so any limit set above is in place when the dialog opens.
        builder.show();
    }
}
