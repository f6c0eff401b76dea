/*
 * Stores the text of the newly checked radio button as a question's answer. Kind 0 reads the
 * checked button from a QuestionFormBinding2's choiceGroup, and any other kind reads it from a
 * QuestionInputBinding's radioGroup. Both write the button and its text into Ref holders shared
 * with the creating code, then set the answer and mark it edited.
 */
package app.pelrelin.handlers;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

import app.databinding.QuestionInputBinding;
import app.databinding.QuestionFormBinding2;
import kotlin.jvm.internal.Ref;

public final class RadioAnswerListener implements RadioGroup.OnCheckedChangeListener {
    private final int kind;
    /**
     * Ref holders let the code that built this listener read the last checked button and text
     * after each change.
     */
    private final Ref.ObjectRef<View> buttonView;
    private final ViewDataBinding mBinding;
    private final QuestionModel queModel;
    private final Context context;
    private final Ref.ObjectRef<String> selectedItem;

    public RadioAnswerListener(Ref.ObjectRef<View> objectRef, ViewDataBinding mBinding, QuestionModel questionModel, Context context, Ref.ObjectRef<String> objectRef2, int i) {
        this.kind = i;
        this.buttonView = objectRef;
        this.mBinding = mBinding;
        this.queModel = questionModel;
        this.context = context;
        this.selectedItem = objectRef2;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.kind) {
            case 0: {
                // mBinding must be the type that matches kind, or the cast throws.
                QuestionFormBinding2 binding = (QuestionFormBinding2) this.mBinding;
                // The checked id is read from the binding's group, not from the callback's id
                // argument; a button must be checked, and it must be a RadioButton.
                View view = radioGroup.findViewById(binding.choiceGroup.getCheckedRadioButtonId());
                this.buttonView.element = view;
                String text = ((RadioButton) view).getText().toString();
                this.selectedItem.element = text;
                // The answer is the button's visible text, so a button labelled "Yes" gives the
                // answer "Yes".
                this.queModel.setAnswer(text);
                ConstraintLayout answerView = binding.ct7ConstLayAnswerView;
                QuestionRenderer.markAnswerEdited(answerView, this.queModel);
                return;
            }
            default: {
                QuestionInputBinding binding = (QuestionInputBinding) this.mBinding;
                View view = radioGroup.findViewById(binding.radioGroup.getCheckedRadioButtonId());
                this.buttonView.element = view;
                String text = ((RadioButton) view).getText().toString();
                this.selectedItem.element = text;
                this.queModel.setAnswer(text);
                RadioGroup group = binding.radioGroup;
                QuestionRenderer.markAnswerEdited(group, this.queModel);
                return;
            }
        }
    }
}
