package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.talvatec.data.QuestionModel;

/**
 * Holds a question shown as a chip group, with an icon and a title; subclasses supply setQuestion.
 */
public abstract class QuestionChipBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView titleText;

    public final ChipGroup chipGroup;

    /**
     * Not set by this constructor, so it stays null until assigned.
     */
    public QuestionModel question;

    public QuestionChipBinding(Object obj,
                               View view,
                               ConstraintLayout rootLayout,
                               AppCompatImageView iconImage,
                               AppCompatTextView titleText,
                               ChipGroup chipGroup) {

        // Passes 0, like the bases here that hold no included binding.
        super(0, view, obj);

        this.rootLayout = rootLayout;

        this.iconImage = iconImage;

        this.titleText = titleText;
        this.chipGroup = chipGroup;
    }

    public abstract void setQuestion(QuestionModel data);
}
