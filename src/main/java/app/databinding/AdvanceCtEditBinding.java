/*
 * Binds a QuestionModel and an edit flag to a question row, choosing the title text and styling
 * the title and outer container. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the object lock, derives extra
 * bits for the chosen branch and updates only the outputs those bits affect. An included header
 * binding is invalidated and executed along with the row.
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
 * Question row. In edit mode the title shows the short name. Otherwise it shows the question
 * title, with '*' appended when required.
 */
public final class AdvanceCtEditBinding extends QuestionBinding6 {

    // view mapping
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    /**
     * Slot 0 of the array from mapBindings is the root, slots 1 and 2 are views found by tag, slot
     * 3 holds the header binding and slots 4 and 5 come from these ids.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        final String[] includedLayoutNames = {"advance_ct_row_remove"};
        // The include sits inside the view in slot 1, and its binding is placed in slot 3 of the
        // 6-slot array.
        includedLayouts.setIncludes(1, includedLayoutNames, new int[]{3}, new int[]{R.layout.advance_ct_row_remove});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.ct_20_constEditText, 4);
        viewIdToIndex.put(R.id.ct_20_edtText, 5);
    }

    // views
    public final FrameLayout container;

    // variables
    public long dirtyFlags = -1;

    public AdvanceCtEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }

    private AdvanceCtEditBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (IconBinding) views[3], (ConstraintLayout) views[4],
                (ConstraintLayout) views[1], (AppCompatEditText) views[5], (AppCompatTextView) views[2]);

        // Registers the header as a contained binding of this one, but only if the include
        // resolved.
        final IconBinding iconBinding = this.includedHeader;
        if (iconBinding != null) {
            setContainedBinding(iconBinding);
        }

        ct20ConstLay.setTag(null);
        txtQuestionTitle.setTag(null);
        container = ((FrameLayout) views[0]);
        container.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        final QuestionModel model;
        final Boolean forEdit;
        long dirtyFlags;
        boolean isForEdit = false;
        boolean required = false;
        String questionTitle = null;
        String concatText = null;
        String shortCode = null;

        synchronized (this) {
            // The copy and clear happen under the lock, so a setter that runs during the bind
            // marks a new change instead of having it lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        model = this.mQuestion;
        forEdit = this.mFlag;

        // Bit 2 comes from setQuestion, bit 4 from setFlag and bit 8 from invalidateAll, so 0xe
        // means some input changed; safeUnbox turns a null flag into false.
        if ((dirtyFlags & 0xeL) != 0) {
            isForEdit = ViewDataBinding.safeUnbox(forEdit);

            if ((dirtyFlags & 0xeL) != 0) {

                // Bit 0x80 selects the short name in edit mode, and bit 0x40 selects the question
                // title otherwise.
                if(isForEdit) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0xc0L) != 0) {

            if ((dirtyFlags & 0x40L) != 0) {

                if (model != null) {
                    required = model.getRequired();
                }


                if ((dirtyFlags & 0x40L) != 0) {

                    // Bit 0x20 marks a required title that needs the star, and 0x10 marks a plain
                    // one; either bit leads to the title fetch below.
                    if (required) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }

            if (((dirtyFlags & 0x80L) != 0)  && model != null) {
                shortCode = model.getShortName();
            }
        }

        // Example: flag false, required true and title "Age" set 0x40 and 0x20, so concatText
        // becomes "Age*" and that text is shown. With the flag true only 0x80 is set, required
        // stays false and the short name is shown.
        if ((dirtyFlags & 0x30L) != 0) {

            if (model != null) {
                questionTitle = model.getQuestionTitle();
            }


            if ((dirtyFlags & 0x20L) != 0) {
                concatText = questionTitle + '*';
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            if (required) {
                questionTitle = concatText;
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            if(isForEdit) {
                questionTitle = shortCode;
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(txtQuestionTitle, questionTitle);
        }

        // Styling depends only on the model, so it reruns on setQuestion or invalidateAll (0xa)
        // but not on a change to the flag alone.
        if ((dirtyFlags & 0xaL) != 0) {

            MagnitudeModelsKt.setFontStyle(txtQuestionTitle, model);
            MagnitudeModelsKt.setBottomMargin(container, model);
        }

        executeBindingsOn(this.includedHeader);
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the header alone is enough for this binding to report pending.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed in; bit 8 lies inside both 0xe and 0xa, so
            // every output is recomputed.
            this.dirtyFlags = 8;
        }

        includedHeader.invalidateAll();
        requestRebind();
    }

    // setters
    @Override
    public final void setFlag(Boolean forEdit) {
        this.mFlag = forEdit;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.flag);
        requestRebind();
    }

    @Override
    public final void setQuestion(QuestionModel model) {
        this.mQuestion = model;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.question);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a value of the wrong type for a known id fails at the
        // cast.
        boolean variableSet = true;
        if (BR.flag == variableId) {
            setFlag((Boolean) variable);
        }
        else if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false;
    }
}
