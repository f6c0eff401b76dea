/*
 * Binds a filter form layout that has 43 view slots to a FormBinding, with no variables and no
 * observed fields. The static table maps view ids to slot numbers. The public constructor hands
 * that table to ViewDataBinding.mapBindings, and the private constructor casts selected slots into
 * the superclass fields, in the order that constructor declares. The binding's state is one dirty
 * flag: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the instance lock. Since nothing is bound, executeBindings writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AdvancedSearchBinding extends FormBinding {
    /**
     * Each slot number here is an index that the private constructor reads. If you change one side
     * without the other, a different view gets cast, which can throw ClassCastException. Slot 0,
     * which holds the root layout, is not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(com.talvatec.R.id.filterHeaderView, 1);
        sViewsWithIds.put(com.talvatec.R.id.commonHeaderResetBtn, 2);
        sViewsWithIds.put(com.talvatec.R.id.commonHeaderTitle, 3);
        sViewsWithIds.put(com.talvatec.R.id.commonHeaderCancelIv, 4);
        sViewsWithIds.put(com.talvatec.R.id.headerDividerView1, 5);
        sViewsWithIds.put(com.talvatec.R.id.filterScrollView, 6);
        sViewsWithIds.put(com.talvatec.R.id.redUnreadTitleLayout, 7);
        sViewsWithIds.put(com.talvatec.R.id.redUnreadTitle, 8);
        sViewsWithIds.put(com.talvatec.R.id.redUnreadRg, 9);
        sViewsWithIds.put(com.talvatec.R.id.redUnreadAll, 10);
        sViewsWithIds.put(com.talvatec.R.id.redUnreadRead, 11);
        sViewsWithIds.put(com.talvatec.R.id.redUnreadUnread, 12);
        sViewsWithIds.put(com.talvatec.R.id.formTypeLayout, 13);
        sViewsWithIds.put(com.talvatec.R.id.formTypeTitle, 14);
        sViewsWithIds.put(com.talvatec.R.id.formTypeRg1, 15);
        sViewsWithIds.put(com.talvatec.R.id.formType_All, 16);
        sViewsWithIds.put(com.talvatec.R.id.formType_In, 17);
        sViewsWithIds.put(com.talvatec.R.id.formType_Out, 18);
        sViewsWithIds.put(com.talvatec.R.id.formType_chat, 19);
        sViewsWithIds.put(com.talvatec.R.id.selActivityLayout, 20);
        sViewsWithIds.put(com.talvatec.R.id.activityTitle, 21);
        sViewsWithIds.put(com.talvatec.R.id.selectedActivity, 22);
        sViewsWithIds.put(com.talvatec.R.id.userLayout, 23);
        sViewsWithIds.put(com.talvatec.R.id.userTitle, 24);
        sViewsWithIds.put(com.talvatec.R.id.selectedUsers, 25);
        sViewsWithIds.put(com.talvatec.R.id.dateTimeView, 26);
        sViewsWithIds.put(com.talvatec.R.id.dateTimeLabel, 27);
        sViewsWithIds.put(com.talvatec.R.id.dateLayout, 28);
        sViewsWithIds.put(com.talvatec.R.id.tvFromDate, 29);
        sViewsWithIds.put(com.talvatec.R.id.tvFromDateValue, 30);
        sViewsWithIds.put(com.talvatec.R.id.timeLayout, 31);
        sViewsWithIds.put(com.talvatec.R.id.tvEndDate, 32);
        sViewsWithIds.put(com.talvatec.R.id.tvEndDateValue, 33);
        sViewsWithIds.put(com.talvatec.R.id.statusLayout, 34);
        sViewsWithIds.put(com.talvatec.R.id.statusTitle, 35);
        sViewsWithIds.put(com.talvatec.R.id.statusRg, 36);
        sViewsWithIds.put(com.talvatec.R.id.status_All, 37);
        sViewsWithIds.put(com.talvatec.R.id.status_Resolved, 38);
        sViewsWithIds.put(com.talvatec.R.id.status_Unresolved, 39);
        sViewsWithIds.put(com.talvatec.R.id.flagCheckBox, 40);
        sViewsWithIds.put(com.talvatec.R.id.bottomApplyView, 41);
        sViewsWithIds.put(com.talvatec.R.id.advancesearch_btnApply, 42);
    }

    public AdvancedSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 43 must exceed 42, the highest index in sViewsWithIds. No included
        // layouts are declared, so that argument is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private AdvancedSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, slot
        // 42 is passed second and slot 40 fifth.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatButton) bindings[42], (AppCompatImageView) bindings[4], (AppCompatButton) bindings[2], (AppCompatCheckBox) bindings[40], (AppCompatCheckBox) bindings[16], (AppCompatCheckBox) bindings[19], (AppCompatCheckBox) bindings[17], (AppCompatCheckBox) bindings[18], (AppCompatRadioButton) bindings[10], (AppCompatRadioButton) bindings[11], (AppCompatRadioButton) bindings[12], (CardView) bindings[20], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[25], (AppCompatRadioButton) bindings[37], (AppCompatRadioButton) bindings[38], (AppCompatRadioButton) bindings[39], (AppCompatTextView) bindings[33], (AppCompatTextView) bindings[30], (CardView) bindings[23]);
        // Clears the binding tag that mapBindings used to locate the root layout.
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding id, which is where
        // DataBindingUtil.getBinding looks it up.
        root.setTag(com.talvatec.R.id.dataBinding, this);
        // Marks the binding dirty and asks for a pass, so hasPendingBindings reports true until
        // the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
