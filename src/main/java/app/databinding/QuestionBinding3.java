/*
 * Binds a question row: a FrameLayout root around a ConstraintLayout that holds a title, a
 * FlowLayout and an included advance_ct_row_remove row. setQuestion and setSelected store a value,
 * mark a dirty bit and request a rebind. executeBindings later reads the flags once and derives
 * the title from them. A selected row shows the question's short name. Otherwise the row shows the
 * full title, with a trailing '*' when the question is required. Font style and the frame's bottom
 * margin follow the question alone. invalidateAll and each binding pass are forwarded to the
 * included row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.magnitudegoldkotlin.utils.FlowLayout;
import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;

public final class QuestionBinding3 extends QuestionDetailBaseBinding {

    /**
     * Sized to the 5 slots given to mapBindings. The view in slot 1 wraps an advance_ct_row_remove
     * include whose binding is placed in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewIds;
    static {
        includes.setIncludes(1, new String[] {"advance_ct_row_remove"}, new int[] {3}, new int[] {R.layout.advance_ct_row_remove});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ct_5_flow_layout, 4);
    }

    // 0x2: question, 0x4: selected, 0x8: invalidate all; higher bits are set while binding
    public long dirtyFlags = -1;

    public final FrameLayout frame;
    public QuestionBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, QuestionBinding3.includes, QuestionBinding3.viewIds));
    }

    private QuestionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 is the FrameLayout root, 1 the ConstraintLayout, 2 the title text, 3 the
        // included binding and 4 the FlowLayout.
        super(bindingComponent, root, (IconBinding) bindings[3], (ConstraintLayout) bindings[1], (FlowLayout) bindings[4], (AppCompatTextView) bindings[2]);
        // Registers the included binding as contained by this one. The null check skips the call
        // when no include binding was created.
        ViewDataBinding containedBinding0 = this.includedRow;
        if (containedBinding0 != null) {
            setContainedBinding(containedBinding0);
        }
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and zeroed under the lock. A setter that runs during this pass sets
            // a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuestionModel question = this.mQuestion;
        Boolean isSelected = this.mSelected;
        boolean selectedIsTrue = false;
        boolean required = false;
        boolean dirtyFlagsEnabled = (dirtyFlags & 14L) != 0L;
        if(dirtyFlagsEnabled) {
            // safeUnbox turns a null selected into false, so an unset flag shows the full title.
            selectedIsTrue = ViewDataBinding.safeUnbox(isSelected);

            if ((dirtyFlags & 14L) != 0L) {
                if(selectedIsTrue) {
                    // 128 marks selected and 64 marks not selected. These bits live only for this
                    // pass.
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        }

        String shortName;
        boolean dirtyFlagsEnabled2 = (dirtyFlags & 192L) != 0L;
        if(dirtyFlagsEnabled2) {
            if ((dirtyFlags & 64L) != 0L) {
                if(question != null) {
                    // required is read only for unselected rows. A null question leaves it false.
                    required = question.getRequired();
                }
                if ((dirtyFlags & 64L) != 0L) {
                    if(required) {
                        // 32 marks required and 16 not required. Either one makes the next block
                        // read the full title.
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
            }

            // With a null question, shortName stays null, so a selected row shows no text.
            if ((dirtyFlags & 128L) != 0L && question != null) {
                shortName = question.getShortName();
            } else {
                shortName = null;
            }

        } else {
            shortName = null;
        }

        String questionTitle;
        String stringEStar;
        boolean dirtyFlagsEnabled1 = (dirtyFlags & 48L) != 0L;
        if(dirtyFlagsEnabled1) {
            if(question != null) {
                questionTitle = question.getQuestionTitle();
            } else {
                questionTitle = null;
            }
            if ((dirtyFlags & 32L) != 0L) {
                // For example, a required question titled "Name" gives "Name*". A null question
                // never reaches this line, because required stays false.
                stringEStar = questionTitle + '*';
            } else {
                stringEStar = null;
            }
        } else {
            questionTitle = null;
            stringEStar = null;
        }

        dirtyFlagsEnabled2 = (dirtyFlags & 64L) != 0L;
        if(dirtyFlagsEnabled2) {
            if(required) {
                questionTitle = stringEStar;
            }
        } else {
            // Selected rows drop questionTitle, since they show shortName instead.
            questionTitle = null;
        }

        String calculateShortOrFullTitle;
        boolean dirtyFlagsEnabled3 = (dirtyFlags & 14L) != 0L;
        if(dirtyFlagsEnabled3) {
            // Trace after invalidateAll (flags 8), with selected null and a required question
            // titled "Name": bit 8 gives 64, required gives 32, and the text becomes "Name*". With
            // selected true and short name "N", bit 128 is set and the text becomes "N".
            if(selectedIsTrue) {
                calculateShortOrFullTitle = shortName;
            } else {
                calculateShortOrFullTitle = questionTitle;
            }
        } else {
            calculateShortOrFullTitle = null;
        }

        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, calculateShortOrFullTitle);
        }
        // Mask 10 is question (2) or invalidate-all (8). A change to selected alone updates the
        // text but leaves font style and bottom margin as they were.
        if ((dirtyFlags & 10L) != 0L) {
            MagnitudeModelsKt.setFontStyle(this.titleView, question);
            MagnitudeModelsKt.setBottomMargin(this.frame, question);
        }
        // Runs the included row's pending bindings as part of this pass.
        executeBindingsOn(this.includedRow);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0)
                return true;
        }
        // Pending work in the included row counts as pending for this binding too.
        if(this.includedRow.hasPendingBindings()) { return true; }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 8 is the invalidate-all bit. The included row is invalidated as well, so both rebind
            // on the next pass.
            this.dirtyFlags = 0x8L;
        }
        this.includedRow.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setSelected(Boolean Selected) {
        // The value is stored before the bit is set, so the next executeBindings reads it.
        this.mSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public final void setQuestion(QuestionModel Question) {
        this.mQuestion = Question;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.selected == variableId) {
            // A value of the wrong type throws ClassCastException. Null is accepted and unboxes to
            // false.
            setSelected((Boolean) variable);
        }
        else if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable is not part of this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
