/*
 * Binds a question row whose errorText view shows either the question's short name or its title,
 * chosen by a Boolean flag; the row also embeds an included row-remove binding. setQuestion marks
 * bit 2, setFlag marks bit 4 and invalidateAll marks bit 8. executeBindings snapshots and clears
 * these bits, adds 128 or 64 for the flag and 32 or 16 for the required state, builds the text,
 * and finally runs the included binding's pass. The text follows changes to any of the three bits,
 * but font style and bottom margin follow only question and invalidate changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;


public final class QuestionRowBinding extends QuestionInputBinding2 {

    /**
     * Declares that the view in slot 1 holds an include tagged advance_ct_row_remove, bound from
     * R.layout.advance_ct_row_remove into slot 3; 8 is the total slot count.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Holds slots 4 to 7 keyed by view id; slots 0 to 3 are filled from the layout's tags and from
     * INCLUDES instead.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[]{"advance_ct_row_remove"}, new int[]{3}, new int[]{R.layout.advance_ct_row_remove});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ct_3_lnrEditText, 4);
        VIEW_IDS.put(R.id.ct_3_edtText, 5);
        VIEW_IDS.put(R.id.ct_3_lnrQrCode, 6);
        VIEW_IDS.put(R.id.ct_3_btnQrCode, 7);
    }

    public long dirtyFlags;
    public final FrameLayout rootLayout;

    public QuestionRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                INCLUDES, VIEW_IDS));
    }

    private QuestionRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the included binding, cast to IconBinding, and slot 7, the ct_3_btnQrCode id,
        // is passed as an AppCompatTextView.
        super(bindingComponent, root, (IconBinding) bindings[3], (AppCompatTextView) bindings[7], (ConstraintLayout) bindings[1], (AppCompatEditText) bindings[5], (ConstraintLayout) bindings[4], (LinearLayout) bindings[6], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1;
        ViewDataBinding viewDataBinding = this.include;
        // Registers the include as contained in this binding, so its rebind requests are forwarded
        // here.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.layout.setTag(null);
        this.errorText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        boolean dbShowQrCodeScanner;
        String str;
        String str2;
        String str3;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuestionModel question2 = this.mQuestion;
        Boolean flag2 = this.mFlag;
        boolean z = false;
        if ((14 & dirtyFlags2) != 0) {
            // safeUnbox turns a null flag into false, so an unset flag shows the title.
            dbShowQrCodeScanner = ViewDataBinding.safeUnbox(flag2);
            if ((dirtyFlags2 & 14) != 0) {
                // Bit 128 means the short name will be shown, and bit 64 means the title will be
                // shown.
                if (dbShowQrCodeScanner) {
                    dirtyFlags2 |= 128;
                } else {
                    dirtyFlags2 |= 64;
                }
            }
        } else {
            dbShowQrCodeScanner = false;
        }
        // The required state is read only with the flag off (bit 64), which sets 32 for required
        // and 16 otherwise. With the flag on (bit 128), the short name is read instead.
        if ((192 & dirtyFlags2) != 0) {
            if ((dirtyFlags2 & 64) != 0) {
                if (question2 != null) {
                    z = question2.getRequired();
                }
                if ((dirtyFlags2 & 64) != 0) {
                    if (z) {
                        dirtyFlags2 |= 32;
                    } else {
                        dirtyFlags2 |= 16;
                    }
                }
            }
            if ((dirtyFlags2 & 128) != 0 && question2 != null) {
                str2 = question2.getShortName();
            } else {
                str2 = null;
            }
        } else {
            str2 = null;
        }
        // Mask 48 matches once 32 or 16 has been set; a required question titled Weight becomes
        // Weight*.
        if ((48 & dirtyFlags2) != 0) {
            str3 = (question2 != null ? question2.getQuestionTitle() : null);
            str = (dirtyFlags2 & 32) != 0 ? str3 + '*' : null;
        } else {
            str3 = null;
            str = null;
        }
        // With the flag off, an optional question keeps the plain title and a required one takes
        // the starred form; with the flag on, the title is discarded.
        if ((dirtyFlags2 & 64) != 0) {
            if (z) {
                str3 = str;
            }
        } else {
            str3 = null;
        }
        // the short name is shown while the flag is set, the title otherwise
        if ((dirtyFlags2 & 14) != 0) {
            if (!dbShowQrCodeScanner) {
                str2 = str3;
            }
        } else {
            str2 = null;
        }
        if ((dirtyFlags2 & 14) != 0) {
            TextViewBindingAdapter.setText(this.errorText, str2);
        }
        // Mask 10 skips font and margin when only the flag changed (bit 4 alone). For example,
        // setFlag(true) on a question with short name W shows W without restyling.
        if ((dirtyFlags2 & 10) != 0) {
            MagnitudeModelsKt.setFontStyle(this.errorText, question2);
            MagnitudeModelsKt.setBottomMargin(this.rootLayout, question2);
        }
        // Runs the included binding's own pass after this binding's views are written.
        executeBindingsOn(this.include);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; the include reports its own pending state.
        if (this.include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the invalidate bit; the include is invalidated as well so both rebuild
            // together.
            this.dirtyFlags = 8;
        }
        this.include.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setFlag(Boolean flag2) {
        this.mFlag = flag2;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.flag);
        requestRebind();
    }

    @Override
    public final void setQuestion(QuestionModel question2) {
        this.mQuestion = question2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.question);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.flag and BR.question are accepted; any other id returns false, and a value of
        // the wrong type fails its cast.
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
        return false;
    }
}
