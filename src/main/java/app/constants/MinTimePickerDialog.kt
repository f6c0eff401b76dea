/*
 * 24-hour time picker dialog that rejects times earlier than minHour:minMinute, snapping the
 * picker back to a fallback time after each rejected change.
 */
package app.constants

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import com.talvatec.R

class MinTimePickerDialog internal constructor(
    context: Context, listener: TimeFieldListener,
    hourOfDay: Int, minute: Int
) : TimePickerDialog(
    context,
    R.style.DatePickerDialog, listener, hourOfDay, minute, true
) {
    var h = 0;
    var m = 0;
    @JvmField
    var minHour = -1
    @JvmField
    var minMinute = -1

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        super.onTimeChanged(view, hourOfDay, minute)
        // Whenever either stored value is 0, the fallback resets to the minimum; this also happens
        // after accepting a time whose hour or minute is 0.
        if(h == 0 || m == 0){
            h = minHour;
            m = minMinute;
        }

        // Example: with a minimum of 9:30, both 9:30 and 10:05 are kept, while 9:15 reverts to the
        // fallback.
        if (hourOfDay > minHour || hourOfDay == minHour && minute >= minMinute) {
            h = hourOfDay;
            m = minute;
        }
        updateTime(h, m)
    }
}
