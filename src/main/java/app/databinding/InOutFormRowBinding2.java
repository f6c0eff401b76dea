/*
 * Binds one in/out form row to an OutDataModel: four text views take the model's contact details,
 * set PI, report ID and capture date, while the fifteen id-mapped views are only handed to the
 * superclass for callers to use. setOutData() stores the model, ORs flag 0x1 into mDirtyFlags and
 * requests a rebind. executeBindings() swaps the flags out under the lock and, when 0x1 or 0x2 is
 * set, reads all four values and writes them. The pairing of values to views does not follow the
 * view names, so check executeBindings() before moving a value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;

public final class InOutFormRowBinding2 extends OutDataBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: 0 is the root, 1 to 4 are the bound text views located by binding tag, and
        // 5 to 19 are found by these ids; the constructor passes them to the superclass in its
        // parameter order, not in slot order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rowInOutFormImgBindView, 5);
        sViewsWithIds.put(R.id.rowInOutFormTxtRefNos, 6);
        sViewsWithIds.put(R.id.rowInOutFormImgMore, 7);
        sViewsWithIds.put(R.id.rowInOutFormViewLine, 8);
        sViewsWithIds.put(R.id.rowInOutFormImgGroupIcon, 9);
        sViewsWithIds.put(R.id.rowInOutFormImgINOutForm, 10);
        sViewsWithIds.put(R.id.rowInOutFormImgPosNegIcon, 11);
        sViewsWithIds.put(R.id.rowInOutFormConstLayFailedItems, 12);
        sViewsWithIds.put(R.id.rowInOutFormTxtFailedItems, 13);
        sViewsWithIds.put(R.id.rowInOutTxtFailedItemsCount, 14);
        sViewsWithIds.put(R.id.rowInOutFormImgFlag, 15);
        sViewsWithIds.put(R.id.rowInOutFormRecyclerView, 16);
        sViewsWithIds.put(R.id.rowInOutFormRecyclerviewGroupRepetitive, 17);
        sViewsWithIds.put(R.id.rowInOutFormTxtTransferFrom, 18);
        sViewsWithIds.put(R.id.rowInOutFormTxtTransferTo, 19);
    }

    public InOutFormRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private InOutFormRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Only the root and the four text views that receive values have their tags reset here;
        // the id-mapped views are left untouched.
        this.amountText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the initial full pass, and it alone satisfies the 0x3L tests in executeBindings().
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setOutData(com.talvatec.data.OutDataModel OutData) {
        // Storing the model before flagging lets any pass that sees 0x1 read the new value;
        // notifyPropertyChanged(BR.outData) then tells listeners on this binding that the variable
        // changed.
        this.mOutData = OutData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.outData);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Reading and zeroing mDirtyFlags together under the lock means a setOutData() landing
        // during the pass raises a new flag for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String outDataGetContactDetails = null;
        java.lang.String outDataReportIDReferenceNo = null;
        java.lang.String outDataGetCaptureDate = null;
        java.lang.String outDataSetPIName = null;
        com.talvatec.data.OutDataModel outData = mOutData;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model all four strings stay null, so the texts are cleared instead
                // of keeping a previous row's values.
                if (outData != null) {
                    // read outData.contactDetails
                    outDataGetContactDetails = outData.getContactDetails();
                    // read outData.captureDate
                    outDataGetCaptureDate = outData.getCaptureDate();
                    // read outData.reportID
                    outDataReportIDReferenceNo = outData.reportID();
                    // read outData.setPI
                    outDataSetPIName = outData.setPI();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // amountText shows contact details, subtitleText the set PI, timeText the report ID
            // and titleText the capture date; for example, a model whose reportID() returns "R-12"
            // puts "R-12" into timeText.
            TextViewBindingAdapter.setText(this.amountText, outDataGetContactDetails);
            TextViewBindingAdapter.setText(this.subtitleText, outDataSetPIName);
            TextViewBindingAdapter.setText(this.timeText, outDataReportIDReferenceNo);
            TextViewBindingAdapter.setText(this.titleText, outDataGetCaptureDate);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outData
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.outData is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.outData == variableId) {
            setOutData((com.talvatec.data.OutDataModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside the model shows only after
        // setOutData() or invalidateAll() is called again.
        return false;
    }
}
