/*
 * Opens the compare-operator dialog for a question when a view is clicked. It hands
 * QuestionDialogs.showPiDialog the hint text view, both compare fields, the question and a type id
 * string.
 */
package app.feedback;

import android.content.Context;
import android.view.View;

import com.talvatec.data.QuestionModel;

import app.databinding.QuestionBinding;

public final class CompareTypeClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;
    public final QuestionBinding binding;
    public final QuestionModel question;

    public CompareTypeClickListener(int mode, Context context, QuestionBinding binding, QuestionModel question) {
        this.mode = mode;
        this.context = context;
        this.binding = binding;
        this.question = question;
    }

    // mode selects the question type id the compare dialog is opened for
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Mode 0 passes "9", an id that CompareValueDialogClickListener maps to time hints
                // such as "Start time" and "End time".
                QuestionDialogs.showPiDialog(
                        context,
                        binding.hintText,
                        binding.rowEdtCompareValue1,
                        binding.rowEdtCompareValue2,
                        "9",
                        question
                );
                return;
            case 1:
                // Mode 1 passes "22", which the dialog listener maps to date-and-time hints.
                QuestionDialogs.showPiDialog(
                        context,
                        binding.hintText,
                        binding.rowEdtCompareValue1,
                        binding.rowEdtCompareValue2,
                        "22",
                        question
                );
                return;
            case 2:
                // Mode 2 passes "19", which is mapped to value hints such as "min value" and "max
                // value".
                QuestionDialogs.showPiDialog(
                        context,
                        binding.hintText,
                        binding.rowEdtCompareValue1,
                        binding.rowEdtCompareValue2,
                        "19",
                        question
                );
                return;
            default:
                // Every other mode, negative ones included, falls back to "1", which the dialog
                // listener also maps to value hints.
                QuestionDialogs.showPiDialog(
                        context,
                        binding.hintText,
                        binding.rowEdtCompareValue1,
                        binding.rowEdtCompareValue2,
                        "1",
                        question
                );
                return;
        }
    }
}
