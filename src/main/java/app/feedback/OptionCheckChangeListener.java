/*
 * Keeps a checkbox question's answer in step with its options as each box is toggled. The answer
 * and detail hold the checked option values joined by "~". The flow layout's background is set
 * from whether the stored detail is empty or matches the currently checked values.
 */
package app.feedback;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.talvatec.data.QuestionModel;
import com.talvatec.data.QuestionOptionsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.constants.AppUtils;
import app.databinding.QuestionDetailBaseBinding;
import kotlin.text.StringsKt;

public final class OptionCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final QuestionDetailBaseBinding mBinding;
    public final QuestionModel queModel;
    public final QuestionOptionsModel optionModel;

    public OptionCheckChangeListener(QuestionDetailBaseBinding mBinding, QuestionModel queModel,
            QuestionOptionsModel optionModel) {
        this.mBinding = mBinding;
        this.queModel = queModel;
        this.optionModel = optionModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String fieldList = AppUtils.getCheckedValues(mBinding.flowLayout);
        String detail = queModel.getDetail();

        // This check uses the detail as it stood before this toggle is written below.
        if (detail == null || StringsKt.isBlank(detail) || Objects.equals(detail, fieldList)) {
            AppUtils.setEditTextBackground(mBinding.flowLayout, true);
        } else {
            AppUtils.setEditTextBackground(mBinding.flowLayout, false);
        }

        /*setting answer field value for checkbox question type*/
        String checkBoxValue = optionModel.getOptionValue();

        String answer = queModel.getAnswer();
        // With no answer yet, checking sets the answer to the single value and unchecking leaves
        // it empty.
        if (answer == null || answer.isEmpty()) {
            queModel.setAnswer(isChecked ? checkBoxValue : "");
            queModel.setDetail(queModel.getAnswer());
        } else {
            // Splitting with limit -1 keeps trailing empty pieces, and each piece is trimmed
            // before comparing, so "A ~B" counts as holding "A".
            List<String> detailList = Arrays.asList(queModel.getAnswer().split("~", -1));
            ArrayList<String> answerList = new ArrayList<>(detailList.size());

            for (String item : detailList) {
                answerList.add(item.trim());
            }

            if (isChecked) {
                if (!answerList.contains(checkBoxValue)) {
                    // For example, answer "A~B" with "C" checked becomes "A~B~C"; a value already
                    // present is not added twice.
                    queModel.setAnswer(queModel.getAnswer() + "~" + checkBoxValue);
                }
                queModel.setDetail(queModel.getAnswer());
            } else {
                if (answerList.contains(checkBoxValue))
                    answerList.remove(checkBoxValue);

                // Unchecking rebuilds from the trimmed list, so "A~B~C" without "B" becomes "A~C";
                // remove drops only the first match.
                queModel.setAnswer(TextUtils.join("~", answerList));
                queModel.setDetail(TextUtils.join("~", answerList));
            }
        }
    }
}
