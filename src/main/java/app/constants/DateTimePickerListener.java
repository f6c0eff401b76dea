/*
 * Date-picker callback that opens a 24-hour time picker after a date is chosen for a question's
 * date-time field. It takes the initial hour and minute from the field's current text, or from the
 * current time when the field is empty. It then hands the raw date, the field, the append flag and
 * the question model to DetailTimeListener, which writes the combined value.
 */
package app.constants;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatEditText;

import com.talvatec.R;
import com.talvatec.data.QuestionModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

import kotlin.text.StringsKt;

public final class DateTimePickerListener implements DatePickerDialog.OnDateSetListener {
    public final AppCompatEditText txtDate;
    public final Context context;
    public final QuestionModel queModel;
    public final boolean appendDetail;

    public DateTimePickerListener(Context context, AppCompatEditText txtDate, QuestionModel queModel, boolean appendDetail) {
        this.txtDate = txtDate;
        this.context = context;
        this.queModel = queModel;
        this.appendDetail = appendDetail;
    }


    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        AppCompatEditText txtDate = this.txtDate;
        Context context = this.context;
        QuestionModel queModel = this.queModel;
        boolean appendDetail = this.appendDetail;

        Intrinsics.checkParameterIsNotNull(txtDate, "$txtDate");
        Intrinsics.checkParameterIsNotNull(context, "$context");
        Intrinsics.checkParameterIsNotNull(queModel, "$queModel");
        // The raw date uses month + 1 for the zero-based picker month, and only the day is
        // zero-padded: month index 11 and day 3 give "12-03".
        String dateStr = year + "-" + (month + 1) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
        int hOfDay;
        int minute;
        // This outer check does not trim, but the inner one does. So text made only of whitespace
        // enters this branch and still falls back to the current time instead of a strict parse.
        if (String.valueOf(txtDate.getText()).length() != 0) {

            Calendar calendar = Calendar.getInstance();
            Date date = StringsKt.trim(String.valueOf(txtDate.getText())).toString().length() == 0
                    ? AppUtils.parseDateWithTime(AppUtils.formatTimestamp(System.currentTimeMillis(),
                    AppConstants.DATE_FORMAT_YY)) : AppUtils.parseDateStrict(StringsKt.trim(String.valueOf(txtDate.getText())).toString());
            calendar.setTime(date);
            hOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);

        } else {
            Calendar calendar = Calendar.getInstance();
            // When the field is empty, the picker starts at the current time.
            Date date = AppUtils.parseDateWithTime(AppUtils.formatTimestamp(System.currentTimeMillis(), AppConstants.dateFormatYy));
            calendar.setTime(date);
            hOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }

        // The date stays in its raw year-month-day form. DetailTimeListener appends the time and
        // then handles the display conversion and the model update.
        TimePickerDialog builder = new TimePickerDialog(context, R.style.DatePickerDialog,
                new DetailTimeListener(dateStr, txtDate, appendDetail, queModel), hOfDay, minute, true);
        builder.show();


    }
}
