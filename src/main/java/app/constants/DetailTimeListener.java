/*
 * Time-picker callback that completes a question's date-time answer begun by a date picker. It
 * joins the stored date with the chosen time and writes the reformatted result into the text
 * field. That text is then either appended to the question's detail or stored as both answer and
 * detail.
 */
package app.constants;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatEditText;

import com.talvatec.data.QuestionModel;

import kotlin.jvm.internal.Intrinsics;

public final class DetailTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final String dateStr;
    public final AppCompatEditText editText;
    public final boolean appendDetail;
    public final QuestionModel queModel;

    public DetailTimeListener(String dateStr, AppCompatEditText editText, boolean appendDetail, QuestionModel queModel) {
        this.dateStr = dateStr;
        this.editText = editText;
        this.appendDetail = appendDetail;
        this.queModel = queModel;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String dateStr = this.dateStr;
        AppCompatEditText editText = this.editText;
        boolean appendDetail = this.appendDetail;
        QuestionModel queModel = this.queModel;
        Intrinsics.checkParameterIsNotNull(dateStr, "$dateStr");
        Intrinsics.checkParameterIsNotNull(editText, "$editText");
        Intrinsics.checkParameterIsNotNull(queModel, "$queModel");
        // Hour and minute are not zero-padded and seconds are always 00, so 9:05 becomes "9:5:00"
        // before convertDateFormat sees it.
        String time = hourOfDay + ":" + minute + ":00";
        String dateStrSp = dateStr + " " + time;
        editText.setText(AppUtils.convertDateFormat(AppConstants.dateTimeFormatIso,
                AppConstants.dateTimeFormatYy, dateStrSp));
        // If the conversion left the field empty, the model is not touched.
        if (String.valueOf(editText.getText()).length() == 0) {


        } else {// the text is not empty
            boolean hasText = String.valueOf(editText.getText()).length() > 0;
            // With appendDetail set, each pick adds a comma and the new text to the existing
            // detail, so repeated picks accumulate. A null detail is appended as "null".
            if (appendDetail) {
                String detailSb = queModel.getDetail();
                CharSequence charSb = editText.getText();
                StringBuilder sb1 = new StringBuilder();
                sb1.append(detailSb);
                sb1.append(",");
                sb1.append(charSb);
                detailSb = sb1.toString();
                Intrinsics.checkExpressionValueIsNotNull(detailSb, "sb.toString()");
                queModel.setDetail(detailSb);
            } else {
                // Without appendDetail, answer and detail are overwritten with the same text.
                queModel.setAnswer(String.valueOf(editText.getText()));
                queModel.setDetail(String.valueOf(editText.getText()));
            }
        }


    }
}
