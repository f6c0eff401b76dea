/*
 * Date-picker callback for a plain date-time text field with no question model. After a date is
 * picked, it opens a 24-hour time picker starting at the field's current time, or at the current
 * time when the field is blank. A TimePickerCallback receives the raw date and the field to build
 * the final text.
 */
package app.constants;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.listeners.TimePickerCallback;

import com.talvatec.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

import kotlin.text.StringsKt;

public final class DateToTimeListener implements DatePickerDialog.OnDateSetListener {
    public final AppCompatEditText txtDate;
    public final Context context;

    public DateToTimeListener(Context context, AppCompatEditText txtDate) {
        this.txtDate = txtDate;
        this.context = context;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        AppCompatEditText txtDate = this.txtDate;
        Context context = this.context;
        Intrinsics.checkParameterIsNotNull(txtDate, "$txtDate");
        Intrinsics.checkParameterIsNotNull(context, "$context");
        // The date is passed on unformatted: month + 1 for the zero-based picker month, and a
        // zero-padded day only.
        String dateStr = year + "-" + (month + 1) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
        int hOfDay;
        int minute;
        Calendar calendar = Calendar.getInstance();
        // Blank or whitespace-only text uses the current time. Any other text must parse strictly
        // after trimming.
        Date date = StringsKt.trim(String.valueOf(txtDate.getText())).toString().length() == 0
                ? AppUtils.parseDateWithTime(AppUtils.formatTimestamp(System.currentTimeMillis(),
                AppConstants.DATE_FORMAT_YY)) : AppUtils.parseDateStrict(StringsKt.trim(String.valueOf(txtDate.getText())).toString());
        calendar.setTime(date);
        hOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog builder = new TimePickerDialog(context, R.style.DatePickerDialog, new TimePickerCallback(dateStr, txtDate), hOfDay, minute, true);
        builder.show();

    }
}
