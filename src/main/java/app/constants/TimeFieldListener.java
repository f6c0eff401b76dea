/*
 * Time-picker callback that finishes a bounded date-time field. It joins the picked date with the
 * chosen time and shows the reformatted value in the field. It also stores that value in one of
 * four AppConstants placeholder slots, chosen by setDate.
 */
package app.constants;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFieldListener implements TimePickerDialog.OnTimeSetListener {
    public final String dateStr;
    public final AppCompatEditText editText;
    public final String setDate;

    public TimeFieldListener(String dateStr, AppCompatEditText editText, String setDate) {
        this.dateStr = dateStr;
        this.editText = editText;
        this.setDate = setDate;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        String dateStr = this.dateStr;
        AppCompatEditText editText = this.editText;
        String setDate = this.setDate;

        Intrinsics.checkParameterIsNotNull(dateStr, "$dateStr");
        Intrinsics.checkParameterIsNotNull(editText, "$editText");
        Intrinsics.checkParameterIsNotNull(setDate, "$setDate");
        // Hour and minute are unpadded and seconds are fixed at 00, so 14:07 gives "14:7:00".
        String time = hourOfDay + ":" + minute + ":00";
        String currentDate = dateStr + " " + time;

        // currentDate always contains at least the space and the time, so the field is made
        // visible on every call.
        if (currentDate.length() == 0) {

            editText.setVisibility(View.GONE);


        } else {

            editText.setVisibility(View.VISIBLE);

        }

        // The same converted string goes both to the field and to the placeholder below.
        String result = AppUtils.convertDateFormat(AppConstants.dateTimeFormatIso, AppConstants.dateTimeFormatYy, currentDate);

        editText
                .setText(result);
        // setDate is matched against four AppConstants keys. Any other value leaves every
        // placeholder unchanged, while the field still gets the text.
        if (Intrinsics.areEqual(setDate, AppConstants.ReleasedDate)) {
            AppConstants.placeHolderText1 = result;
        } else if (Intrinsics.areEqual(setDate, AppConstants.MobiExpiryDate)) {
            AppConstants.placeHolderText2 = result;
        } else if (Intrinsics.areEqual(setDate, AppConstants.GrayOutDate)) {
            AppConstants.placeHolderText3 = result;
        } else if (Intrinsics.areEqual(setDate, AppConstants.ReminderDate)) {
            AppConstants.placeHolderText4 = result;
        }
    }
}
