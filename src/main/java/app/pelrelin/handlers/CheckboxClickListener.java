/*
 * Keeps a question's comma-separated answer in step with one option checkbox. A click reads the
 * checkbox state and colours the option flow layout by whether the checked values match the
 * question's detail. It then rebinds the option and question to the row and adds or drops the
 * option value in the answer. Only after the answer changes does it notify the shared select
 * listener in QuestionRenderer and mark the answer as edited.
 */
package app.pelrelin.handlers;

import android.view.View;

import com.app.magnitudegoldkotlin.utils.FlowLayout;
import com.talvatec.data.QuestionModel;
import com.talvatec.data.QuestionOptionsModel;

import java.util.ArrayList;
import java.util.List;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.databinding.CheckOptionDataBinding;
import app.databinding.QuestionDetailBaseBinding;
import app.question.callbacks.QuestionSelectListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CheckboxClickListener implements View.OnClickListener {
    private final QuestionDetailBaseBinding binding;
    private final CheckOptionDataBinding checkBinding;
    private final QuestionModel queModel;
    private final QuestionOptionsModel optionModel;

    public CheckboxClickListener(QuestionDetailBaseBinding binding, CheckOptionDataBinding checkBinding, QuestionModel queModel, QuestionOptionsModel optionModel) {
        this.checkBinding = checkBinding;
        this.binding = binding;
        this.queModel = queModel;
        this.optionModel = optionModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The state comes from the option's own checkbox rather than from the clicked view, so the
        // answer follows what that checkbox shows now.
        boolean checked = this.checkBinding.checkBox.isChecked();
        FlowLayout flowLayout = this.binding.flowLayout;
        String selectedText = AppUtils.getCheckedValues(flowLayout);
        String detail = this.queModel.getDetail();
        // A non-blank detail that differs from the checked values gets the false background, for
        // example detail "A,B" with only "A" checked; a null or blank detail, or an exact match,
        // gets true.
        if (detail != null && !StringsKt.isBlank(detail) && !Intrinsics.areEqual(detail, selectedText)) {
            AppUtils.setEditTextBackground(this.binding.flowLayout, false);
        } else {
            AppUtils.setEditTextBackground(this.binding.flowLayout, true);
        }
        if (Intrinsics.areEqual(QuestionRenderer.controlStyleName, AppConstants.IMAGE_MODE)) {
            this.optionModel.getOptionImagePath();
            this.checkBinding.setOption(this.optionModel);
            this.checkBinding.setQuestion(this.queModel);
        } else {
            this.checkBinding.setOption(this.optionModel);
            this.checkBinding.setQuestion(this.queModel);
        }
        String optionValue = this.optionModel.getOptionValue();
        String answer = this.queModel.getAnswer();
        // A null or empty answer takes just the value when the box is checked and becomes empty
        // otherwise.
        if (answer == null || answer.length() == 0) {
            this.queModel.setAnswer(checked ? optionValue : "");
        } else {
            // The answer holds the selected option values separated by commas
            List<String> parts = StringsKt.split(this.queModel.getAnswer(), new String[]{","}, false, 0);
            ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : parts) {
                // Entries are trimmed, so "A, B" yields A and B, which compare equal to option
                // values without spaces.
                list.add(StringsKt.trim((CharSequence) part).toString());
            }
            // Only the first "null" entry is dropped, and only from this working list; the checked
            // branch below appends to the stored string, so the entry stays there.
            if (list.contains("null")) {
                list.remove("null");
            }
            if (checked) {
                if (!list.contains(optionValue)) {
                    // Appends to the stored answer, not to the trimmed list: "A, B" plus C becomes
                    // "A, B,C". A value already present is not added twice.
                    this.queModel.setAnswer(this.queModel.getAnswer() + "," + optionValue);
                }
            } else {
                if (list.contains(optionValue)) {
                    // Only the first match is removed; unchecking A turns "A, B" into "B", and
                    // removing the last value leaves an empty string.
                    list.remove(optionValue);
                }
                // A limit of -1 means no truncation, so the "..." marker never appears.
                this.queModel.setAnswer(CollectionsKt.joinToString(list, ",", "", "", -1, "...", null));
            }
        }
        QuestionSelectListener listener = QuestionRenderer.questionSelectListener;
        if (listener != null) {
            // Runs after the answer is updated, so the listener sees the new value; with no
            // listener set the step is skipped.
            listener.onSelect(this.queModel);
        }
        FlowLayout answerLayout = this.binding.flowLayout;
        QuestionRenderer.markAnswerEdited(answerLayout, this.queModel);
    }
}
