/*
 * Date-picker callback that chains into a time picker for a field on the notification list screen.
 * The picked date is reformatted first. The time picker then opens on the time already in the text
 * view, or on the current time when the view is blank. A TimePickerCallback receives the text view
 * and the formatted date to complete the value.
 */
package app.constants;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.listeners.TimePickerCallback;

import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity;
import com.talvatec.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class DateParseListener implements DatePickerDialog.OnDateSetListener {
    public final AppCompatTextView editText;
    public final Activity activity;

    /**
     * Only a NotificationListActivity can be passed in, though it is stored as a plain Activity.
     */
    public DateParseListener(AppCompatTextView editText, NotificationListActivity activity) {
        this.editText = editText;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        AppCompatTextView editText = this.editText;
        Activity activity = this.activity;

        Intrinsics.checkParameterIsNotNull(editText, "$editText");
        Intrinsics.checkParameterIsNotNull(activity, "$activity");
        // Month index 0 and day 7 give "1-07" after the year: the month is shifted by one and only
        // the day is zero-padded.
        String dateStr = year + "-" + (month + 1) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);

        String formatedDateStr = "";
        formatedDateStr = AppUtils.convertDateFormat(AppConstants.dateFormatIso,
                AppConstants.dateFormatYy, dateStr);
        SimpleDateFormat sdf = new SimpleDateFormat(AppConstants.dateFormatLongDay, Locale.US);
        try {
            Date fromDate = sdf.parse(formatedDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            int hOfDay;
            int minute;
            Calendar calendar = Calendar.getInstance();
            // The trimmed text chooses where the initial time comes from. Existing text is parsed
            // strictly, while blank text falls back to the current time, formatted and then
            // parsed.
            Date date = StringsKt.trim(editText.getText().toString()).toString().length() > 0
                    ? AppUtils.parseDateStrict(StringsKt.trim(editText.getText().toString()).toString())
                    : AppUtils.parseDateWithTime(AppUtils.formatTimestamp(System.currentTimeMillis(),
                    AppConstants.dateFormatYy));

            calendar.setTime(date);
            hOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            // Opens in 24-hour mode at the hour and minute read above.
            TimePickerDialog mTimePicker = new TimePickerDialog(activity, R.style.DatePickerDialog,
                    new TimePickerCallback(editText, formatedDateStr, 3), hOfDay, minute, true);
            mTimePicker.show();

        } catch (Exception e) {
            // If anything while building the picker throws, it is only logged and no time picker
            // appears.
            e.printStackTrace();
        }
    }
}
