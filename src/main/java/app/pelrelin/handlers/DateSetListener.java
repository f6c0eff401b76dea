/*
 * Writes a date chosen in a DatePickerDialog into one of two text views of a PelreLinFragment and
 * into the matching fragment field. The isEndDate flag fixed at construction picks either the
 * end-date view and endDate, or the start-date view and startDate.
 */
package app.pelrelin.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment;

import app.constants.AppConstants;
import app.constants.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final boolean isEndDate;
    public final AppCompatTextView txtEndDate;
    public final PelreLinFragment fragment;
    public final AppCompatTextView txtStartDate;

    public DateSetListener(boolean z, AppCompatTextView appCompatTextView, PelreLinFragment pelreLinFragment, AppCompatTextView appCompatTextView2) {
        this.isEndDate = z;
        this.txtEndDate = appCompatTextView;
        this.fragment = pelreLinFragment;
        this.txtStartDate = appCompatTextView2;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i1, int i2, int i3) {
        boolean z = this.isEndDate;
        AppCompatTextView appCompatTextView = this.txtEndDate;
        PelreLinFragment pelreLinFragment = this.fragment;
        AppCompatTextView appCompatTextView2 = this.txtStartDate;
        int i4 = PelreLinFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(appCompatTextView, "$txtEndDate");
        Intrinsics.checkNotNullParameter(pelreLinFragment, "this$0");
        Intrinsics.checkNotNullParameter(appCompatTextView2, "$txtStartDate");
        // DatePicker months run from 0, hence the +1. Only the day is zero-padded, so month index
        // 2 and day 7 give a tail of "-3-07" after the year.
        String days = i1 + "-" + (i2 + 1) + "-" + (i3 < 10 ? "0" + i3 : "" + i3);
        if (z) {
            AppUtils instance = AppUtils.instance;
            String iso = AppConstants.dateFormatIso;
            String display = AppConstants.dateFormatDisplay;
            // The built text is parsed with dateFormatIso and shown in dateFormatDisplay.
            appCompatTextView.setText(AppUtils.convertDateFormat(iso, display, days));
            // The stored value is reparsed from the view's displayed text into dateFormatYy, so
            // the field matches what the user sees.
            pelreLinFragment.endDate = AppUtils.convertDateFormat(display, AppConstants.dateFormatYy, appCompatTextView.getText().toString());
            return;
        }
        String iso2 = AppConstants.dateFormatIso;
        String display2 = AppConstants.dateFormatDisplay;
        appCompatTextView2.setText(AppUtils.convertDateFormat(iso2, display2, days));
        // Same conversion as the end-date branch, applied to the start-date view and startDate.
        pelreLinFragment.startDate = AppUtils.convertDateFormat(display2, AppConstants.dateFormatYy, appCompatTextView2.getText().toString());
    }
}
