/*
 * Abstract binding for a question shown as chips, with a title, an icon and a ChipGroup inside a
 * ConstraintLayout. The bound QuestionModel is kept in mQuestion and stored through the subclass's
 * setQuestion.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.talvatec.data.QuestionModel;

public abstract class QuestionChipBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView ct18AdvDropdown;

    public final AppCompatTextView questionTitle;

    public final ChipGroup chipGroup;

    protected QuestionModel mQuestion;

    /**
     * Arguments are stored by position: iconImage becomes ct18AdvDropdown and titleText becomes
     * questionTitle. The 0 is the local field count.
     */
    public QuestionChipBinding(Object obj,
                               View view,
                               ConstraintLayout rootLayout,
                               AppCompatImageView iconImage,
                               AppCompatTextView titleText,
                               ChipGroup chipGroup) {

        super(obj, view, 0);

        this.rootLayout = rootLayout;

        this.ct18AdvDropdown = iconImage;

        this.questionTitle = titleText;
        this.chipGroup = chipGroup;
    }

    public QuestionModel getQuestion() {
        return mQuestion;
    }

    public abstract void setQuestion(QuestionModel data);
}
