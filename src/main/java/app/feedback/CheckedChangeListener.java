/*
 * Radio-group listener that, on each selection change, finds the checked button inside the group
 * and stores both the view and its text in two shared Kotlin ObjectRef holders, so any code
 * holding the same refs reads the current choice.
 */
package app.feedback;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Ref;

import app.databinding.QuestionFormBinding2;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final Ref.ObjectRef buttonView;
    public final QuestionFormBinding2 binding;
    public final Ref.ObjectRef selectedItem;

    public CheckedChangeListener(Ref.ObjectRef objectRef, QuestionFormBinding2 questionFormBinding2, Ref.ObjectRef objectRef2) {
        this.buttonView = objectRef;
        this.binding = questionFormBinding2;
        this.selectedItem = objectRef2;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Ref.ObjectRef objectRef = this.buttonView;
        QuestionFormBinding2 questionFormBinding2 = this.binding;
        Ref.ObjectRef objectRef2 = this.selectedItem;
        // The id is taken from binding.choiceGroup rather than checkedId, and the lookup runs
        // under radioGroup, so the checked button must be a RadioButton inside that group for the
        // cast below.
        View findViewById = radioGroup.findViewById(questionFormBinding2.choiceGroup.getCheckedRadioButtonId());
        objectRef.element = findViewById;
        objectRef2.element = ((RadioButton) findViewById).getText().toString();
    }
}
