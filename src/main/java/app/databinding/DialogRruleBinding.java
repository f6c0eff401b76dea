/*
 * Binds a dialog layout with nineteen view slots: the root at 0, an included common_dialog_header
 * at 1, and seventeen views found by id at slots 2 to 18. Only the header is passed to the
 * superclass, and no variables are bound. The dirty flags therefore serve only to keep
 * invalidateAll, hasPendingBindings and executeBindings in step with the header binding. Every
 * other view is cast once in the constructor so that a type mismatch surfaces at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class DialogRruleBinding extends IncludedLayoutBinding  {

    /**
     * Nineteen slots, of which only slot 1 is an include.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(
        19);
    static {
        String[] layoutNames = {"common_dialog_header"};
        INCLUDES.setIncludes(0, layoutNames, new int[] {1}, new int[] {R.layout.common_dialog_header});
    }

    /**
     * By type, slots 2, 5 and 8 are ConstraintLayouts, each followed by two text views (3–4, 6–7,
     * 9–10). Slot 11 is a RadioGroup, slots 12 to 17 are six radio buttons, and slot 18 is a
     * button.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.dialogRruleLayStartdate, 2);
        VIEW_IDS.put(R.id.dialogRruleTxtstartdate, 3);
        VIEW_IDS.put(R.id.dialogRruleValuestartdate, 4);
        VIEW_IDS.put(R.id.dialogRruleLayEnddate, 5);
        VIEW_IDS.put(R.id.dialogRruleTxtEnddate, 6);
        VIEW_IDS.put(R.id.dialogRruleValueEnddate, 7);
        VIEW_IDS.put(R.id.dialogRruleLayTime, 8);
        VIEW_IDS.put(R.id.dialogRruleTxtTime, 9);
        VIEW_IDS.put(R.id.dialogRruleValueTime, 10);
        VIEW_IDS.put(R.id.dialogRruleRadiogroup, 11);
        VIEW_IDS.put(R.id.dialogRruleRdoEveryDay, 12);
        VIEW_IDS.put(R.id.dialogRruleRdoEveryWeek, 13);
        VIEW_IDS.put(R.id.dialogRruleRdoEveryMonth, 14);
        VIEW_IDS.put(R.id.dialogRruleRdoEvery3month, 15);
        VIEW_IDS.put(R.id.dialogRruleRdoEvery6month, 16);
        VIEW_IDS.put(R.id.dialogRruleRdoEveryYear, 17);
        VIEW_IDS.put(R.id.dialogRruleBtnSubmit, 18);
    }

    public DialogRruleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }

    private DialogRruleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CommonHeaderBinding) bindings[1]);
        // views without a binding field are only type-checked
        final AppCompatButton dialogRruleBtnSubmit = (AppCompatButton) bindings[18];
        final ConstraintLayout dialogRruleLayEnddate = (ConstraintLayout) bindings[5];
        final ConstraintLayout dialogRruleLayStartdate = (ConstraintLayout) bindings[2];
        final ConstraintLayout dialogRruleLayTime = (ConstraintLayout) bindings[8];
        final RadioGroup dialogRruleRadiogroup = (RadioGroup) bindings[11];
        final AppCompatRadioButton dialogRruleRdoEvery3month = (AppCompatRadioButton) bindings[15];
        final AppCompatRadioButton dialogRruleRdoEvery6month = (AppCompatRadioButton) bindings[16];
        final AppCompatRadioButton dialogRruleRdoEveryDay = (AppCompatRadioButton) bindings[12];
        final AppCompatRadioButton dialogRruleRdoEveryMonth = (AppCompatRadioButton) bindings[14];
        final AppCompatRadioButton dialogRruleRdoEveryWeek = (AppCompatRadioButton) bindings[13];
        final AppCompatRadioButton dialogRruleRdoEveryYear = (AppCompatRadioButton) bindings[17];
        final AppCompatTextView dialogRruleTxtEnddate = (AppCompatTextView) bindings[6];
        final AppCompatTextView dialogRruleTxtTime = (AppCompatTextView) bindings[9];
        final AppCompatTextView dialogRruleTxtstartdate = (AppCompatTextView) bindings[3];
        final AppCompatTextView dialogRruleValueEnddate = (AppCompatTextView) bindings[7];
        final AppCompatTextView dialogRruleValueTime = (AppCompatTextView) bindings[10];
        final AppCompatTextView dialogRruleValuestartdate = (AppCompatTextView) bindings[4];
        ViewDataBinding header = this.header;
        if(header != null) {
            // Registers the header binding as contained in this one.
            setContainedBinding(header);
        }
        final ConstraintLayout dialogRruleLayout = (ConstraintLayout) bindings[0];
        dialogRruleLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated with this binding, so both rebind together.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also makes this binding report pending.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing of this binding's own is written. Each pass just runs the header's pending
        // bindings.
        executeBindingsOn(header);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
