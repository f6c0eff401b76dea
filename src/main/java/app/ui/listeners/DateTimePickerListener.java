/*
 * Handles the date picked for a reminder and then asks for the time, opening a time picker preset
 * to the reminder's existing time or to the current time. The chosen date is passed as text to
 * TimePickerCallback in mode 0, and the picker's cancel button is wired to
 * DialogChoiceClickListener in mode 3.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;
import com.talvatec.R;

import app.constants.AppConstants;
import app.constants.AppUtils;

import java.util.Calendar;
import java.util.Date;

public final class DateTimePickerListener implements DatePickerDialog.OnDateSetListener {

    public final ActionChatListActivity activity;
    public final Activity context;
    public final String reminderTime;

    public DateTimePickerListener(ActionChatListActivity activity, Activity context, String reminderTime) {
        this.activity = activity;
        this.context = context;
        this.reminderTime = reminderTime;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {

        // Date as yyyy-M-dd
        String selectedDate = year + "-" + (month + 1) + "-" + ((day < 10) ? "0" + day : String.valueOf(day));

        // The reminder time is stored on the activity and read back for parsing; an empty value
        // falls back to the current time, formatted in the ISO pattern and parsed the same way.
        activity.setReminderDate(reminderTime);

        Date reminderDateTime;
        if (reminderTime.length() > 0) {
            reminderDateTime = AppUtils.instance.parseDateWithTime(activity.getReminderDate());
        } else {
            String formatted = AppUtils.instance.formatTimestamp(System.currentTimeMillis(), AppConstants.dateFormatIso);
            reminderDateTime = AppUtils.instance.parseDateWithTime(formatted);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(reminderDateTime);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(
                context,
                R.style.DatePickerDialog,
                new TimePickerCallback(activity, selectedDate, 0),
                hour,
                minute,
                true
        );

        timePickerDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                activity.getResources().getString(R.string.common_cancel),
                new DialogChoiceClickListener(activity, 3)
        );

        timePickerDialog.show();
    }
}
