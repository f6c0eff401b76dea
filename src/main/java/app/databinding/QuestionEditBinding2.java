/*
 * Binds a question row: a title text, an edit field, a container and an included header. The row
 * is driven by a QuestionModel and a nullable Boolean useShortName. Setters store their value, set
 * a dirty bit and request a rebind. executeBindings then takes and clears the bits, works out
 * which form of title to show, writes it, applies font style and bottom margin from the question,
 * and rebinds the header last. The header is linked at construction, so invalidateAll and
 * hasPendingBindings reach it as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.talvatec.BR;
import com.talvatec.R;

public final class QuestionEditBinding2 extends QuestionHeaderBinding {

    /**
     * Declares one included layout inside slot 1, with the include's binding placed at slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x2 is the question, 0x4 is useShortName and 0x8 is invalidate-all. Bits 0x10 to 0x80
     * are set only on the local copy inside executeBindings, to record which title branch was
     * taken.
     */
    public long mDirtyFlags;
    public final android.widget.FrameLayout container;

    static {
        // Six slots: the root, the layout holding the include, the title text, the header include,
        // and two id-mapped views at slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"advance_ct_row_remove"}, new int[] {3}, new int[] {R.layout.advance_ct_row_remove});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ct_24_constEditText, 4);
        sViewsWithIds.put(R.id.ct_24_edtText, 5);
    }

    public QuestionEditBinding2(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private QuestionEditBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (app.databinding.IconBinding) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.appcompat.widget.AppCompatEditText) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // Link the included header to this binding.
        if (this.header != null) {
            // Registers the header as a child binding, so lifecycle and rebind scheduling reach it
            // through this binding.
            setContainedBinding(this.header);
        }
        this.ct24ConstLay.setTag(null);
        this.textView.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own dirty bits, so it has to be invalidated directly as well.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header counts as pending for this row too.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setUseShortName(final java.lang.Boolean UseShortName) {
        this.mUseShortName = UseShortName;
        synchronized (this) {
            // OR-ed so that a question change set earlier in the same frame is kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.useShortName);
        super.requestRebind();
    }

    @Override
    public final void setQuestion(final com.talvatec.data.QuestionModel Question) {
        this.mQuestion = Question;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.talvatec.data.QuestionModel question = this.mQuestion;
        final java.lang.Boolean useShortName = this.mUseShortName;
        boolean androidxDatabindingViewDataBindingSafeUnboxUseShortName = false;
        java.lang.String questionTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUseShortNameQuestionShortNameQuestionTitle = null;
        java.lang.String questionShortName = null;
        boolean questionRequired = false;
        // 0xe is any of question, useShortName or invalidate-all. safeUnbox turns a null Boolean
        // into false, so an unset flag means the full title is used.
        if ((dirtyFlags & 0xeL) != 0) {

            androidxDatabindingViewDataBindingSafeUnboxUseShortName = androidx.databinding.ViewDataBinding.safeUnbox(useShortName);
            if ((dirtyFlags & 0xeL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxUseShortName) {
                        // 0x80 selects the short-name branch and 0x40 the full-title branch. Only
                        // one of the two is ever set in a pass.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0xc0L) != 0) {

            if ((dirtyFlags & 0x40L) != 0) {
                // With a null question, required stays false, so no star is added and the title
                // read below is null.
                if (question != null) {
                    // read question.required
                    questionRequired = question.getRequired();
                }
                if((dirtyFlags & 0x40L) != 0) {
                    if(questionRequired) {
                            // 0x20 means the question is required and the title gets a star. 0x10
                            // means the plain title is used.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {

                    if (question != null) {
                        // read question.shortName
                        questionShortName = question.getShortName();
                    }
            }
        }
        // Reached only through the full-title branch, because 0x10 and 0x20 are set only under
        // 0x40.
        if ((dirtyFlags & 0x30L) != 0) {

                if (question != null) {
                    // read question.questionTitle
                    questionTitle = question.getQuestionTitle();
                }

                // Java concatenation turns a null title into the text "null*" when the question is
                // marked required.
                if ((dirtyFlags & 0x20L) != 0) {

                        // read question.questionTitle + '*'
                        androidxDatabindingViewDataBindingSafeUnboxUseShortNameQuestionShortNameQuestionTitle = questionTitle + '*';
                }
        }
        // The title is chosen in two steps: this one may swap in the starred title, and the
        // short-name check below may replace the result.
        if ((dirtyFlags & 0x40L) != 0) {

            if (questionRequired) {
                questionTitle = androidxDatabindingViewDataBindingSafeUnboxUseShortNameQuestionShortNameQuestionTitle;
            }
        }
        else {
                // 0x40 is clear either on the short-name branch or when nothing relevant is dirty.
                // The value is reset here, before the next step decides.
                questionTitle = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if (androidxDatabindingViewDataBindingSafeUnboxUseShortName) {
                    // Trace: useShortName true and shortName "Q1" give "Q1". useShortName false
                    // with required true and title "Age" give "Age*". With required false the
                    // result is "Age".
                    questionTitle = questionShortName;
            }
        }
        else {
                questionTitle = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.textView, questionTitle);
        }
        // 0xa is question or invalidate-all, so changing only useShortName does not restyle. Both
        // helpers receive the question even when it is null.
        if ((dirtyFlags & 0xaL) != 0) {

                com.talvatec.data.MagnitudeModelsKt.setFontStyle(this.textView, question);
                com.talvatec.data.MagnitudeModelsKt.setBottomMargin(this.container, question);
        }
        // The header is rebound after this row's own views are written.
        executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.useShortName == variableId) {
            setUseShortName((java.lang.Boolean) variable);
        }
        else if (BR.question == variableId) {
            // A value that is not a QuestionModel throws ClassCastException. Ids other than these
            // two return false.
            setQuestion((com.talvatec.data.QuestionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the question never trigger a rebind
        // by themselves.
        return false;
    }
}
