/*
 * Appends the question's second compare field to its stored detail, comma separated, when a view
 * is clicked.
 */
package app.feedback;

import android.view.View;

import com.talvatec.data.QuestionModel;

import app.databinding.QuestionBinding;

public final class DetailAppendClickListener implements View.OnClickListener {
    public final int mode;
    public final QuestionModel queModel;
    public final QuestionBinding mBinding;

    public DetailAppendClickListener(QuestionModel queModel, QuestionBinding mBinding, int mode) {
        this.mode = mode;
        this.queModel = queModel;
        this.mBinding = mBinding;
    }

    @Override
    public final void onClick(View v) {
        // Both branches behave alike.
        switch (mode) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                String detail = queModel.getDetail();
                // Nothing is appended while the detail is null or empty, so the second value is
                // added only after a first value exists. For example, detail "5" with "10" in the
                // second field becomes "5,10", and a second click makes it "5,10,10".
                if (detail != null && !detail.isEmpty()) {
                    queModel.setDetail(
                            sb.append(queModel.getDetail()).append("," + mBinding.rowEdtCompareValue2.getText()).toString());
                }
                return;
            }
            default: {
                StringBuilder sb = new StringBuilder();
                String detail = queModel.getDetail();
                if (detail != null && !detail.isEmpty()) {
                    queModel.setDetail(
                            sb.append(queModel.getDetail()).append("," + mBinding.rowEdtCompareValue2.getText()).toString());
                }
                return;
            }
        }
    }

}
