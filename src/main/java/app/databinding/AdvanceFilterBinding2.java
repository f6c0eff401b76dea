/*
 * Connects the advanced filter screen's views to a Model_AdvanceFilter. The constructor looks up
 * 85 view slots, hands the kept ones to the parent binding and schedules a first bind. setFilter
 * and invalidateAll record what changed as bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, copies the filter's two
 * compare values into the edit texts and five boolean getters into the check boxes, and on a full
 * invalidate attaches text watchers. Those watchers run the two inverse listeners, which write
 * edited text back into the current filter, so text flows both ways while the check boxes only
 * receive values.
 */
package app.databinding;

import com.talvatec.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.talvatec.data.Model_AdvanceFilter;

/**
 * The filter field and the view fields written here are not declared in this class and so come
 * from AdvanceFilterBinding; this class fills them in and keeps them in step.
 */
public final class AdvanceFilterBinding2 extends AdvanceFilterBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slots 0 to 7 are
     * not listed; slots 1 to 7 are the two edit texts and five check boxes that the constructor
     * passes to the parent and executeBindings writes.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The puts follow no index order; what matters is that each id has its own slot below 85,
        // the size passed to mapBindings, with 84 the largest used.
        viewIdMap.put(com.talvatec.R.id.filterHeaderCard, 14);
        viewIdMap.put(com.talvatec.R.id.filterScrollView, 13);
        viewIdMap.put(com.talvatec.R.id.headerDividerView1, 12);
        viewIdMap.put(com.talvatec.R.id.commonHeaderCancelIv, 11);
        viewIdMap.put(com.talvatec.R.id.commonHeaderTitle, 10);
        viewIdMap.put(com.talvatec.R.id.commonHeaderResetBtn, 9);
        viewIdMap.put(com.talvatec.R.id.filterHeaderView, 8);
        viewIdMap.put(com.talvatec.R.id.advanceFilterRadioGroupStatus, 15);
        viewIdMap.put(com.talvatec.R.id.advanceFilteRadioPositive, 16);
        viewIdMap.put(com.talvatec.R.id.advanceFilteRadioNeutral, 17);
        viewIdMap.put(com.talvatec.R.id.advanceFilteRadioNegative, 18);
        viewIdMap.put(com.talvatec.R.id.filterEstablishment, 19);
        viewIdMap.put(com.talvatec.R.id.filterEstablishmentConstraintLayout, 20);
        viewIdMap.put(com.talvatec.R.id.filterEstablishmentTitle, 21);
        viewIdMap.put(com.talvatec.R.id.filterEstablishmentSelectedvalue, 22);
        viewIdMap.put(com.talvatec.R.id.filterEstablishmentUser, 23);
        viewIdMap.put(com.talvatec.R.id.filterEstablishmentUserConstraintLayout, 24);
        viewIdMap.put(com.talvatec.R.id.filterEstablishmentUserTitle, 25);
        viewIdMap.put(com.talvatec.R.id.filterEstablishmentUserSelectValue, 26);
        viewIdMap.put(com.talvatec.R.id.filterEstablishmentUserStatus, 27);
        viewIdMap.put(com.talvatec.R.id.filterEstablishmentUserConstraintLayoutStatus, 28);
        viewIdMap.put(com.talvatec.R.id.filterEstablishmentUserTitleStatus, 29);
        viewIdMap.put(com.talvatec.R.id.filterEstablishmentUserSelectValueStatus, 30);
        viewIdMap.put(com.talvatec.R.id.piLayout, 31);
        viewIdMap.put(com.talvatec.R.id.piLabel, 32);
        viewIdMap.put(com.talvatec.R.id.switch_notification, 33);
        viewIdMap.put(com.talvatec.R.id.constraintLayout5, 34);
        viewIdMap.put(com.talvatec.R.id.filterPiCompareSpin, 35);
        viewIdMap.put(com.talvatec.R.id.dateTimeView, 36);
        viewIdMap.put(com.talvatec.R.id.dateTimeLabel, 37);
        viewIdMap.put(com.talvatec.R.id.dateLayout, 38);
        viewIdMap.put(com.talvatec.R.id.tvFromDate, 39);
        viewIdMap.put(com.talvatec.R.id.tvFromDateValue, 40);
        viewIdMap.put(com.talvatec.R.id.timeLayout, 41);
        viewIdMap.put(com.talvatec.R.id.tvEndDate, 42);
        viewIdMap.put(com.talvatec.R.id.tvEndDateValue, 43);
        viewIdMap.put(com.talvatec.R.id.formStatusView, 44);
        viewIdMap.put(com.talvatec.R.id.formStatusConsLay, 45);
        viewIdMap.put(com.talvatec.R.id.formStatusHeaderView, 46);
        viewIdMap.put(com.talvatec.R.id.advanceSearchHeaderForm, 47);
        viewIdMap.put(com.talvatec.R.id.advanceFormExpanding, 48);
        viewIdMap.put(com.talvatec.R.id.formDisplayLayout, 49);
        viewIdMap.put(com.talvatec.R.id.formStatusLayout, 50);
        viewIdMap.put(com.talvatec.R.id.statusTitle, 51);
        viewIdMap.put(com.talvatec.R.id.formStatusSelection, 52);
        viewIdMap.put(com.talvatec.R.id.advanceSearchStatusAllBtn, 53);
        viewIdMap.put(com.talvatec.R.id.advanceSearchStatusResolvedBtn, 54);
        viewIdMap.put(com.talvatec.R.id.advanceStatusUnresolvedBtn, 55);
        viewIdMap.put(com.talvatec.R.id.dividerView1, 56);
        viewIdMap.put(com.talvatec.R.id.advanceFormReadUnread, 57);
        viewIdMap.put(com.talvatec.R.id.readUnreadTitle, 58);
        viewIdMap.put(com.talvatec.R.id.advanceFilteRadioGroupReadUnread, 59);
        viewIdMap.put(com.talvatec.R.id.readUnreadAllBtn, 60);
        viewIdMap.put(com.talvatec.R.id.readUnreadReadBtn, 61);
        viewIdMap.put(com.talvatec.R.id.readUnreadUnreadBtn, 62);
        viewIdMap.put(com.talvatec.R.id.dividerView2, 63);
        viewIdMap.put(com.talvatec.R.id.fromQuestionView, 64);
        viewIdMap.put(com.talvatec.R.id.fromQuestionTitle, 65);
        viewIdMap.put(com.talvatec.R.id.formQuestion, 66);
        viewIdMap.put(com.talvatec.R.id.dividerView3, 67);
        viewIdMap.put(com.talvatec.R.id.dividerView4, 68);
        viewIdMap.put(com.talvatec.R.id.dividerView5, 69);
        viewIdMap.put(com.talvatec.R.id.dividerView6, 70);
        viewIdMap.put(com.talvatec.R.id.dividerView7, 71);
        viewIdMap.put(com.talvatec.R.id.formChatView, 72);
        viewIdMap.put(com.talvatec.R.id.advancesearch_lnrChat, 73);
        viewIdMap.put(com.talvatec.R.id.formChatHeaderView, 74);
        viewIdMap.put(com.talvatec.R.id.headerChatTv, 75);
        viewIdMap.put(com.talvatec.R.id.advancesearch_chatexpandimg, 76);
        viewIdMap.put(com.talvatec.R.id.advancesearch_chatlnr, 77);
        viewIdMap.put(com.talvatec.R.id.fromChatView, 78);
        viewIdMap.put(com.talvatec.R.id.fromChatTitle, 79);
        viewIdMap.put(com.talvatec.R.id.formChatSelection, 80);
        viewIdMap.put(com.talvatec.R.id.dividerView8, 81);
        viewIdMap.put(com.talvatec.R.id.advancesearch_chkBtnIsUnreadChat, 82);
        viewIdMap.put(com.talvatec.R.id.dividerView9, 83);
        viewIdMap.put(com.talvatec.R.id.advancesearch_btnApply, 84);
    }
    /**
     * Runs when compareValue1Et's text changes, once executeBindings has attached it, and copies
     * the current text into the filter; with no filter set, the edit is dropped and only the view
     * keeps the text.
     */
    public androidx.databinding.InverseBindingListener compareValue1Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filter.getCompareValue1()
            String field$ = TextViewBindingAdapter.getTextString(AdvanceFilterBinding2.this.compareValue1Et);
            // Reading the field once into a local makes the null check and the setter use the same
            // object, even if setFilter replaces it in between.
            Model_AdvanceFilter filter = AdvanceFilterBinding2.this.filter;
            if (filter != null) {
                filter.setCompareValue1(field$);
            }
        }
    };
    /**
     * Same as compareValue1Listener, for compareValue2Et and setCompareValue2.
     */
    public androidx.databinding.InverseBindingListener compareValue2Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filter.getCompareValue2()
            String field$ = TextViewBindingAdapter.getTextString(AdvanceFilterBinding2.this.compareValue2Et);
            Model_AdvanceFilter filter = AdvanceFilterBinding2.this.filter;
            if (filter != null) {
                filter.setCompareValue2(field$);
            }
        }
    };
    /**
     * Bit 0x1 marks a new filter from setFilter, and bit 0x2 a full invalidate that also
     * reattaches the text watchers. The starting -1 has every bit set, and the constructor's
     * invalidateAll then replaces it with 0x2. Every change is made under synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * Collects up to 85 views from the inflated root into an array indexed by viewIdMap, then
     * hands that array to the private constructor.
     */
    public AdvanceFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 85, null, viewIdMap));
    }

    /**
     * Passes the kept views in the parent's parameter order, so swapping two slot numbers here
     * binds the wrong view. A cast throws ClassCastException if the layout holds a different
     * widget type at that slot.
     */
    private AdvanceFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RadioGroup) bindings[59]
            , (AppCompatRadioButton) bindings[18]
            , (AppCompatRadioButton) bindings[17]
            , (AppCompatRadioButton) bindings[16]
            , (RadioGroup) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[48]
            , (AppCompatRadioButton) bindings[53]
            , (AppCompatRadioButton) bindings[54]
            , (AppCompatRadioButton) bindings[55]
            , (AppCompatButton) bindings[84]
            , (AppCompatImageView) bindings[76]
            , (ConstraintLayout) bindings[77]
            , (AppCompatCheckBox) bindings[82]
            , (AppCompatImageView) bindings[11]
            , (AppCompatButton) bindings[9]
            , (ConstraintLayout) bindings[20]
            , (AppCompatTextView) bindings[22]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[28]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[25]
            , (AppCompatSpinner) bindings[35]
            , (AppCompatEditText) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (ConstraintLayout) bindings[74]
            , (AppCompatTextView) bindings[80]
            , (ConstraintLayout) bindings[49]
            , (AppCompatTextView) bindings[66]
            , (ConstraintLayout) bindings[46]
            , (RadioGroup) bindings[52]
            , (ConstraintLayout) bindings[78]
            , (ConstraintLayout) bindings[64]
            , (AppCompatCheckBox) bindings[7]
            , (AppCompatCheckBox) bindings[3]
            , (AppCompatCheckBox) bindings[4]
            , (AppCompatCheckBox) bindings[5]
            , (AppCompatCheckBox) bindings[6]
            , (AppCompatRadioButton) bindings[60]
            , (AppCompatRadioButton) bindings[61]
            , (AppCompatRadioButton) bindings[62]
            , (SwitchCompat) bindings[33]
            , (AppCompatEditText) bindings[43]
            , (AppCompatEditText) bindings[40]);
        // Views this binding does not keep are still type-checked.
        ConstraintLayout advanceFormReadUnread = (ConstraintLayout) bindings[57];
        AppCompatTextView advanceSearchHeaderForm = (AppCompatTextView) bindings[47];
        ConstraintLayout advancesearchLnrChat = (ConstraintLayout) bindings[73];
        AppCompatTextView commonHeaderTitle = (AppCompatTextView) bindings[10];
        ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[34];
        ConstraintLayout dateLayout = (ConstraintLayout) bindings[38];
        AppCompatTextView dateTimeLabel = (AppCompatTextView) bindings[37];
        CardView dateTimeView = (CardView) bindings[36];
        View dividerView1 = (View) bindings[56];
        View dividerView2 = (View) bindings[63];
        View dividerView3 = (View) bindings[67];
        View dividerView4 = (View) bindings[68];
        View dividerView5 = (View) bindings[69];
        View dividerView6 = (View) bindings[70];
        View dividerView7 = (View) bindings[71];
        View dividerView8 = (View) bindings[81];
        View dividerView9 = (View) bindings[83];
        CardView filterEstablishment = (CardView) bindings[19];
        AppCompatTextView filterEstablishmentTitle = (AppCompatTextView) bindings[21];
        CardView filterEstablishmentUser = (CardView) bindings[23];
        CardView filterEstablishmentUserStatus = (CardView) bindings[27];
        AppCompatTextView filterEstablishmentUserTitleStatus = (AppCompatTextView) bindings[29];
        CardView filterHeaderCard = (CardView) bindings[14];
        ConstraintLayout filterHeaderView = (ConstraintLayout) bindings[8];
        NestedScrollView filterScrollView = (NestedScrollView) bindings[13];
        CardView formChatView = (CardView) bindings[72];
        ConstraintLayout formStatusConsLay = (ConstraintLayout) bindings[45];
        ConstraintLayout formStatusLayout = (ConstraintLayout) bindings[50];
        CardView formStatusView = (CardView) bindings[44];
        AppCompatTextView fromChatTitle = (AppCompatTextView) bindings[79];
        AppCompatTextView fromQuestionTitle = (AppCompatTextView) bindings[65];
        AppCompatTextView headerChatTv = (AppCompatTextView) bindings[75];
        View headerDividerView1 = (View) bindings[12];
        AppCompatTextView piLabel = (AppCompatTextView) bindings[32];
        CardView piLayout = (CardView) bindings[31];
        AppCompatTextView readUnreadTitle = (AppCompatTextView) bindings[58];
        AppCompatTextView statusTitle = (AppCompatTextView) bindings[51];
        ConstraintLayout timeLayout = (ConstraintLayout) bindings[41];
        AppCompatTextView tvEndDate = (AppCompatTextView) bindings[42];
        AppCompatTextView tvFromDate = (AppCompatTextView) bindings[39];
        // Tags on the root and on the seven views that receive bound values are set to null here,
        // so any tag they carried is gone once binding starts.
        this.advanceFilterRoot.setTag(null);
        this.compareValue1Et.setTag(null);
        this.compareValue2Et.setTag(null);
        this.flagCheckBox.setTag(null);
        this.pendingCheckBox.setTag(null);
        this.recursionCheckBox.setTag(null);
        this.resendCheckBox.setTag(null);
        this.transferCheckBox.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets it be looked up later from
        // the root view.
        root.setTag(com.talvatec.R.id.dataBinding, this);
        // Schedules the first pass with bit 0x2, so the first executeBindings both fills the views
        // and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 from setFilter is replaced. Nothing is lost,
        // because executeBindings runs every value write for 0x2 as well.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the starting -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFilter(Model_AdvanceFilter filter) {
        this.filter = filter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags inside the lock, so a setFilter arriving while the views are
        // being written sets a fresh bit and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean filterIsFlag = false;
        java.lang.String filterGetComapareValue1 = null;
        java.lang.String filterGetComapareValue2 = null;
        boolean filterIsRecursion = false;
        boolean filterIsresponse = false;
        boolean filterIsResend = false;
        boolean filterIsTransfer = false;
        // Mask 0x3 matches either bit: flags 0x1 (new filter) and 0x2 (invalidate) both read the
        // getters. With a null filter every boolean stays false and both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            filterIsFlag = filter != null ? filter.getIsFlag() : false;
            filterGetComapareValue1 = filter != null ? filter.getCompareValue1() : null;
            filterGetComapareValue2 = filter != null ? filter.getCompareValue2() : null;
            filterIsRecursion = filter != null ? filter.getIsRecursion() : false;
            filterIsresponse = filter != null ? filter.getIsresponse() : false;
            filterIsResend = filter != null ? filter.getIsResend() : false;
            filterIsTransfer = filter != null ? filter.getIsTransfer() : false;
        }
        // Views are written only after every getter has been read, using the locals rather than
        // calling the filter again.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.compareValue1Et, filterGetComapareValue1);
            TextViewBindingAdapter.setText(this.compareValue2Et, filterGetComapareValue2);
            CompoundButtonBindingAdapter.setChecked(this.flagCheckBox, filterIsFlag);
            // pendingCheckBox takes its state from getIsresponse, not from a getter with a
            // matching name.
            CompoundButtonBindingAdapter.setChecked(this.pendingCheckBox, filterIsresponse);
            CompoundButtonBindingAdapter.setChecked(this.recursionCheckBox, filterIsRecursion);
            CompoundButtonBindingAdapter.setChecked(this.resendCheckBox, filterIsResend);
            CompoundButtonBindingAdapter.setChecked(this.transferCheckBox, filterIsTransfer);
        }
        // Only bit 0x2 attaches the watchers. After the constructor (flags 0x2) both blocks run,
        // but a later setFilter alone (flags 0x1) rewrites values and leaves the earlier watchers
        // in place. Those watchers read this.filter when text changes, so they still follow the
        // new filter.
        if ((dirtyFlags & 0x2L) != 0) {
            // Two-way binding: push edits back into the filter model
            TextViewBindingAdapter.setTextWatcher(this.compareValue1Et, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, compareValue1Listener);
            TextViewBindingAdapter.setTextWatcher(this.compareValue2Et, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, compareValue2Listener);
        }
    }

    /**
     * Accepts only BR.filter and returns true for it, and false for every other id; a value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.filter == variableId) {
            setFilter((Model_AdvanceFilter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns false for every id because this binding registers no observed fields. Changes made
     * inside the filter object reach the views only on the next setFilter or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
