/*
 * Binds an option row, made of a text view and a radio button, to a QuestionOptionsModel.
 * setOption stores the option, sets a dirty bit and requests a rebind. executeBindings then copies
 * the option's name into both views and its value into the text view's hint. A question can be
 * passed in but has no effect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;

public final class QuestionOptionBinding2 extends OptionBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x2 is the option and 0x4 is invalidate-all.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ct_rating_constLay, 3);
        sViewsWithIds.put(R.id.viewSeprator, 4);
    }

    public QuestionOptionBinding2(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Five slots: the root, the text view and the radio button found by tags, and two
        // id-mapped views at slots 3 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 5, null, sViewsWithIds));
    }

    private QuestionOptionBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slots 3 and 4 are found but not passed to the superclass.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.textView.setTag(null);
        this.radioButton.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Replaces any pending option bit; 0x4 alone still passes the 0x6 check in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setQuestion(final com.talvatec.data.QuestionModel Question) {
        // The question is not bound in this layout.
    }

    @Override
    public final void setOption(final com.talvatec.data.QuestionOptionsModel Option) {
        this.mOption = Option;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.talvatec.data.QuestionOptionsModel option = this.mOption;
        java.lang.String optionOptionName = null;
        java.lang.String optionOptionValue = null;
        // 0x6 means the option changed or everything was invalidated. With a null option both
        // strings stay null, which clears the text, the radio label and the hint.
        if ((dirtyFlags & 0x6L) != 0) {

            if (option != null) {
                    // read option.optionName
                    optionOptionName = option.getOptionName();
                    // read option.optionValue
                    optionOptionValue = option.getOptionValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The hint shows the option value, and a TextView shows its hint only while its text
            // is empty.
            this.textView.setHint(optionOptionValue);
            TextViewBindingAdapter.setText(this.textView, optionOptionName);
            TextViewBindingAdapter.setText(this.radioButton, optionOptionName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.question == variableId) {
            // Returns true even though setQuestion stores nothing, so callers that set a question
            // on every row see it as accepted.
            setQuestion((com.talvatec.data.QuestionModel) variable);
        }
        else if (BR.option == variableId) {
            setOption((com.talvatec.data.QuestionOptionsModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside the option object do not rebind the
        // row.
        return false;
    }
}
