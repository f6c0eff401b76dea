/*
 * Copies the text in the question's first compare field into both the answer and the detail of the
 * question model when a view is clicked.
 */
package app.feedback;

import android.view.View;

import com.talvatec.data.QuestionModel;

import app.databinding.QuestionBinding;

public final class AnswerSyncClickListener implements View.OnClickListener {
    public final int mode;
    public final QuestionModel queModel;
    public final QuestionBinding mBinding;

    public AnswerSyncClickListener(QuestionModel queModel, QuestionBinding mBinding, int mode) {
        this.mode = mode;
        this.queModel = queModel;
        this.mBinding = mBinding;
    }

    @Override
    public final void onClick(View v) {
        // Each mode takes the same path, so the answer and detail always end up equal to the first
        // field's current text, for example "42" in both.
        switch (mode) {
            case 0:
                queModel.setAnswer(String.valueOf(mBinding.rowEdtCompareValue1.getText()));
                queModel.setDetail(String.valueOf(mBinding.rowEdtCompareValue1.getText()));
                return;
            default:
                queModel.setAnswer(String.valueOf(mBinding.rowEdtCompareValue1.getText()));
                queModel.setDetail(String.valueOf(mBinding.rowEdtCompareValue1.getText()));
                return;
        }
    }
}
