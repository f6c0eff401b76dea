/*
 * Removes a chip and its value when the chip's close control is clicked. The chip leaves the chip
 * group and the first matching string leaves resList. The answer is then rebuilt as a comma-joined
 * string of what remains, before the shared check listener is notified.
 */
package app.pelrelin.handlers;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.talvatec.data.QuestionModel;

import java.util.ArrayList;

import app.databinding.QuestionChipBinding;
import app.question.callbacks.QuestionCheckListener;
import kotlin.collections.CollectionsKt;

public final class ChipCloseListener implements View.OnClickListener {
    private final QuestionChipBinding binding;
    private final Chip chip;
    private final String str;
    private final QuestionModel queModel;
    /**
     * Changed in place, so the caller's list also loses the removed value.
     */
    private final ArrayList<String> resList;

    public ChipCloseListener(QuestionChipBinding questionChipBinding, Chip chip, ArrayList<String> arrayList, String str, QuestionModel questionModel) {
        this.binding = questionChipBinding;
        this.chip = chip;
        this.resList = arrayList;
        this.str = str;
        this.queModel = questionModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.binding.chipGroup.removeView(this.chip);
        this.resList.remove(this.str);
        // For example, ["A","B","C"] with str "B" gives "A,C"; closing the last chip gives an
        // empty answer.
        this.queModel.setAnswer(CollectionsKt.joinToString(this.resList, ",", "", "", -1, "...", null));
        QuestionCheckListener listener = QuestionRenderer.questionCheckListener;
        if (listener != null) {
            listener.onCheck(this.queModel);
        }
    }
}
