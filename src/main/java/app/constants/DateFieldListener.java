/*
 * Date-picker callback that writes the chosen date into a text field and records it on a question
 * model. The picked date is built as year-month-day text and reformatted for display. The
 * displayed text is then either appended to the model's detail or stored as both answer and
 * detail.
 */
package app.constants;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatEditText;

import com.talvatec.data.QuestionModel;

import kotlin.jvm.internal.Intrinsics;

public final class DateFieldListener implements DatePickerDialog.OnDateSetListener {
    public final AppCompatEditText textDate;
    public final boolean appendDetail;
    public final QuestionModel queModel;

    public DateFieldListener(AppCompatEditText textDate, boolean appendDetail, QuestionModel queModel) {
        this.textDate = textDate;
        this.appendDetail = appendDetail;
        this.queModel = queModel;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        AppCompatEditText textDate = this.textDate;
        boolean appendDetail = this.appendDetail;
        QuestionModel queModel = this.queModel;
        Intrinsics.checkParameterIsNotNull(textDate, "$textDate");
        Intrinsics.checkParameterIsNotNull(queModel, "$queModel");
        // DatePicker months are zero-based, hence month + 1, and only the day gets a leading zero,
        // so month index 2 and day 5 give "3-05" after the year.
        String dateStr = year + "-" + (month + 1) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
        textDate.setText(AppUtils.convertDateFormat(AppConstants.dateFormatIso,
                AppConstants.dateFormatYy, dateStr));
        CharSequence text = textDate.getText();
        boolean isEmpty = text == null || text.length() == 0;
        // If the conversion produced empty text, the model is left unchanged.
        if (!isEmpty) {
            // Append mode keeps earlier picks and joins them with a comma. A null detail would be
            // appended as the text "null".
            if (appendDetail) {
                String detailSb = queModel.getDetail();
                CharSequence charSb = textDate.getText();
                StringBuilder sb1 = new StringBuilder();
                sb1.append(detailSb);
                sb1.append(",");
                sb1.append(charSb);
                detailSb = sb1.toString();
                Intrinsics.checkExpressionValueIsNotNull(detailSb, "sb.toString()");
                queModel.setDetail(detailSb);

            } else {
                // Otherwise answer and detail are both replaced with the same displayed value.
                queModel.setAnswer(String.valueOf(textDate.getText()));
                queModel.setDetail(String.valueOf(textDate.getText()));
            }
        }


    }
}
