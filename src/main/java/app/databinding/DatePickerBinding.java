/*
 * Binds a QuestionModel to a date question row. It sets the title text and applies the model's
 * font style and bottom margin to the title and the outer container. setQuestion and invalidateAll
 * mark dirty bits and request a rebind. executeBindings then takes the bits under the lock and
 * derives two more that choose between a plain and a starred title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;

/**
 * Date question row. The title gets a '*' appended when the question is
 * required.
 */
public final class DatePickerBinding extends QuestionItemBinding4 {

    // view mapping
    public static final SparseIntArray viewIdToIndex;

    static {
        // Slot 0 of the 5-slot array is the root, slot 1 is the title found by tag, and slots 2 to
        // 4 come from these ids.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.ct_8_constLay, 2);
        viewIdToIndex.put(R.id.ct_8_txtDate, 3);
        viewIdToIndex.put(R.id.ct_8_datePicker, 4);
    }

    // views
    public final FrameLayout container;

    // variables
    public long dirtyFlags = -1;

    public DatePickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    private DatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (ConstraintLayout) views[2], (AppCompatEditText) views[3],
                (AppCompatTextView) views[1]);

        txtQuestionTitle.setTag(null);
        container = ((FrameLayout) views[0]);
        container.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        final QuestionModel model;
        long dirtyFlags;
        boolean required = false;
        String questionTitle = null;
        String concatText = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        model = this.mQuestion;

        // Bit 1 comes from setQuestion and bit 2 from invalidateAll, so 0x3 means the question
        // changed or a full rebind is due; a null model leaves required false.
        if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                required = model.getRequired();
            }

            if ((dirtyFlags & 0x3L) != 0) {

                // Bit 0x8 asks for the starred title and 0x4 for the plain one; either bit makes
                // the block below fetch the title.
                if (required) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            if (model != null) {
                questionTitle = model.getQuestionTitle();
            }


            // Example: title "Date of birth" with required true sets 0x8, so concatText becomes
            // "Date of birth*" and replaces questionTitle below. With required false the plain
            // title is shown, and a null model shows a null title.
            if ((dirtyFlags & 0x8L) != 0) {
                concatText = questionTitle + '*';
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if (required) {
                questionTitle = concatText;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Text, font style and margin are all refreshed together whenever the question changes
            // or everything is invalidated.
            TextViewBindingAdapter.setText(this.txtQuestionTitle, questionTitle);

            MagnitudeModelsKt.setFontStyle(this.txtQuestionTitle, model);
            MagnitudeModelsKt.setBottomMargin(container, model);
        }
    }

    @Override
    public final synchronized boolean hasPendingBindings() {
        return this.dirtyFlags != 0;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed in; bit 2 still falls inside 0x3, so every
            // output reruns.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    // setters
    @Override
    public final void setQuestion(QuestionModel model) {
        this.mQuestion = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.question);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
