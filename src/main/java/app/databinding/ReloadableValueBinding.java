/*
 * Shows a QuestionModel's short name or its title on one text view, and applies the model's font
 * style and bottom margin. setQuestion raises dirty bit 1, setRequired raises bit 2, and
 * invalidateAll sets bit 4. executeBindings snapshots and clears the bits under the lock and
 * derives branch bits 8, 16, 32 and 64 from the current values. It then writes only the views
 * those bits select. The reload icon, border and inner layouts are located for the superclass but
 * are not written here.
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

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;

public final class ReloadableValueBinding extends QuestionDetailBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final FrameLayout mRootLayout;

    static {
        // Slots 2 to 6 are found by id. The root in slot 0 and the value text in slot 1 are found
        // by their binding tags.
        sViewsWithIds.put(R.id.ct_26_constLay, 2);
        sViewsWithIds.put(R.id.ct_26_constEditText, 3);
        sViewsWithIds.put(R.id.ct_26_txtValue, 4);
        sViewsWithIds.put(R.id.ct_26_ivReload, 5);
        sViewsWithIds.put(R.id.ct_26_border, 6);
    }

    public ReloadableValueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ReloadableValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[6], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4]);
        // invalidateAll replaces the -1 with bit 4. Bit 4 lies in both the text mask 7 and the
        // style mask 5, so the first pass sets text, font and margin.
        this.mDirtyFlags = -1L;
        this.valueText.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuestionModel questionModel = this.mQuestion;
        Boolean sdk16_requiredFlag = this.mRequired;
        boolean sdk16_questionRequired = false;
        boolean sdk16_requiredFlagCase;
        // Any of bits 1, 2 or 4 means the displayed text must be recomputed.
        long fieldDirtyFlags = 7 & dirtyFlags;
        if (fieldDirtyFlags != 0) {
            // safeUnbox turns a null mRequired into false.
            sdk16_requiredFlagCase = ViewDataBinding.safeUnbox(sdk16_requiredFlag);
            if (fieldDirtyFlags != 0) {
                // Bit 64 marks the short-name branch and bit 32 marks the title branch.
                dirtyFlags = sdk16_requiredFlagCase ? dirtyFlags | 64 : dirtyFlags | 32;
            }
        } else {
            sdk16_requiredFlagCase = false;
        }
        // With the flag set the short name is shown, otherwise the (starred if required) title
        String valueText3;
        if ((96 & dirtyFlags) != 0) {
            if ((32 & dirtyFlags) != 0) {
                if (questionModel != null) {
                    // A null model counts as not required. Bit 16 is then set for a required
                    // question and bit 8 otherwise.
                    sdk16_questionRequired = questionModel.getRequired();
                }
                if ((32 & dirtyFlags) != 0) {
                    dirtyFlags = sdk16_questionRequired ? dirtyFlags | 16 : dirtyFlags | 8;
                }
            }
            // On the short-name branch, a null model yields null text.
            if ((64 & dirtyFlags) != 0 && questionModel != null) {
                valueText3 = questionModel.getShortName();
            } else {
                valueText3 = null;
            }
        } else {
            valueText3 = null;
        }
        String valueText2;
        String questionStarred;
        if ((24 & dirtyFlags) != 0) {
            valueText2 = questionModel != null ? questionModel.getQuestionTitle() : null;
            if ((16 & dirtyFlags) != 0) {
                // Example: mRequired is null and setQuestion passes a required model titled
                // "Weight". dirty 1 becomes 33, then 49. 49 & 24 is non-zero, so "Weight" is read
                // and "Weight*" is built.
                questionStarred = valueText2 + '*';
            } else {
                questionStarred = null;
            }
        } else {
            valueText2 = null;
            questionStarred = null;
        }
        // On the title branch, the starred text replaces the plain title only for a required
        // question. On the short-name branch, the title result is set to null.
        if ((32 & dirtyFlags) != 0) {
            if (sdk16_questionRequired) {
                valueText2 = questionStarred;
            }
        } else {
            valueText2 = null;
        }
        // Example: setRequired(true) with short name "Qty" turns dirty 2 into 66. 66 & 96 selects
        // the short name "Qty" and the title steps are skipped. "Qty" is kept here because the
        // flag is true.
        if ((7 & dirtyFlags) != 0) {
            if (!sdk16_requiredFlagCase) {
                valueText3 = valueText2;
            }
        } else {
            valueText3 = null;
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.valueText, valueText3);
        }
        // Mask 5 excludes bit 2, so a setRequired call on its own changes the text but not the
        // font or margin. In the "Qty" example, 66 & 5 is 0.
        if ((dirtyFlags & 5) != 0) {
            MagnitudeModelsKt.setFontStyle(this.valueText, questionModel);
            MagnitudeModelsKt.setBottomMargin(this.mRootLayout, questionModel);
        }
    }

    @Override
    public final void setRequired(Boolean requiredFlag2) {
        this.mRequired = requiredFlag2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.required);
        requestRebind();
    }

    @Override
    public final void setQuestion(QuestionModel question2) {
        this.mQuestion = question2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.question);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.required == variableId) {
            setRequired((Boolean) variable);
        } else if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
