/*
 * Handles the pick of a compare operator inside the operator dialog. The clicked view's id looks
 * up the chosen entry in QuestionDialogs.piValues. Its text is shown in the label, and its id is
 * stored against the question in the FormQuestion table. The value fields' hints and visibility
 * are then set for the question type, and the dialog closes.
 */
package app.feedback;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.magnitudegoldkotlin.TalvaTecApp;
import com.talvatec.data.QuestionModel;

import app.constants.AppConstants;

public final class CompareValueDialogClickListener implements View.OnClickListener {
    public final AppCompatEditText edtValue2;
    public final String questionTypeId;
    public final AppCompatEditText edtValue1;
    public final AppCompatTextView txtView;
    public final QuestionModel queModel;
    public final Dialog dialog;

    public CompareValueDialogClickListener(AppCompatEditText edtValue2, String questionTypeId,
            AppCompatEditText edtValue1, AppCompatTextView txtView, QuestionModel queModel, Dialog dialog) {
        this.edtValue2 = edtValue2;
        this.questionTypeId = questionTypeId;
        this.edtValue1 = edtValue1;
        this.txtView = txtView;
        this.queModel = queModel;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The second field is hidden first, so any operator other than "between" leaves a single
        // field; the between branch below shows it again.
        edtValue2.setVisibility(View.GONE);
        // A type id other than "8", "9", "19", "22" or "1" keeps whatever hint the first field
        // already had.
        if (questionTypeId.equalsIgnoreCase("8")) {
            edtValue1.setHint("Date");
        } else if (questionTypeId.equalsIgnoreCase("9")) {
            edtValue1.setHint("Time");
        } else if (questionTypeId.equalsIgnoreCase("19")) {
            edtValue1.setHint("Value");
        } else if (questionTypeId.equalsIgnoreCase("22")) {
            edtValue1.setHint("Date & Time");
        } else if (questionTypeId.equalsIgnoreCase("1")) {
            edtValue1.setHint("Value");
        }


        // The operator text goes into both the visible text and the content description.
        txtView.setText(QuestionDialogs.piValues.get(v.getId()).getPI_Value());
        txtView.setContentDescription(QuestionDialogs.piValues.get(v.getId()).getPI_Value());
        String pivalue = String.valueOf(QuestionDialogs.piValues.get(v.getId()).getId());
        int queId = queModel.getQuestionId();
        // For example, an entry with id 3 on question 15 runs UPDATE FormQuestion SET PiValue = 3
        // WHERE QuestionId = 15.
        String sql = "UPDATE FormQuestion SET PiValue = " + pivalue + " WHERE QuestionId = " + queId;
        TalvaTecApp.database.execSQL(sql);

        // the "between" operator needs a second value field
        if (QuestionDialogs.piValues.get(v.getId()).getPI_Value().equals(AppConstants.operatorBetween)) {
            if (questionTypeId.equalsIgnoreCase("8")) {
                edtValue1.setHint("Start date");
                edtValue2.setHint("End date");
            } else if (questionTypeId.equalsIgnoreCase("9")) {
                edtValue1.setHint("Start time");
                edtValue2.setHint("End time");
            } else if (questionTypeId.equalsIgnoreCase("19")) {
                edtValue1.setHint("min value");
                edtValue2.setHint("max value");
            } else if (questionTypeId.equalsIgnoreCase("22")) {
                edtValue1.setHint("Start dateTime");
                edtValue2.setHint("End dateTime");
            } else if (questionTypeId.equalsIgnoreCase("1")) {
                edtValue1.setHint("min value");
                edtValue2.setHint("max value");
            }
            // This is reached only for "between", so a range such as "min value" to "max value"
            // for type "19" gets both fields on screen.
            edtValue2.setVisibility(View.VISIBLE);
        }
        // The dialog closes on every pick, after the label, the database row and the hints are
        // updated.
        dialog.dismiss();
    }
}
