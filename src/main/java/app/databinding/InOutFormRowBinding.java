/*
 * Binds one in/out form row. Four texts show values read from an OutDataModel, and many icons,
 * texts and a RecyclerView go to the base class for callers to drive. mapBindings fills a 22-slot
 * array. Slot 0 is the root, slots 1 to 4 are views not listed in the id table, and slots 5 to 21
 * come from the id table. setOutData stores the model and sets dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings reads the model once and writes all four texts together when either
 * bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;

public final class InOutFormRowBinding extends OutDataItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen ids fill slots 5 to 21. The 22 passed to mapBindings is the total slot count,
        // counting the root and slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rowInOutFormConstraintLayoutTopView, 5);
        sViewsWithIds.put(R.id.rowInOutFormImgStatusIcon, 6);
        sViewsWithIds.put(R.id.rowInOutFormTxtStatusDateTime, 7);
        sViewsWithIds.put(R.id.rowInOutFormImgMobiLink, 8);
        sViewsWithIds.put(R.id.rowInOutFormImgResolveUnResolve, 9);
        sViewsWithIds.put(R.id.rowInOutFormImgMore, 10);
        sViewsWithIds.put(R.id.rowInOutFormConstraintLayoutTopViewSecond, 11);
        sViewsWithIds.put(R.id.rowInOutFormViewLine, 12);
        sViewsWithIds.put(R.id.rowInOutFormImgGroupIcon, 13);
        sViewsWithIds.put(R.id.rowInOutFormImgINOutForm, 14);
        sViewsWithIds.put(R.id.rowInOutFormImgPosNegIcon, 15);
        sViewsWithIds.put(R.id.rowInOutFormImgFlag, 16);
        sViewsWithIds.put(R.id.rowInOutFormImgArrowDownUp, 17);
        sViewsWithIds.put(R.id.rowInOutFormRecyclerView, 18);
        sViewsWithIds.put(R.id.rowInOutFormRecyclerviewGroupRepetitive, 19);
        sViewsWithIds.put(R.id.rowInOutFormTxtTransferFrom, 20);
        sViewsWithIds.put(R.id.rowInOutFormTxtTransferTo, 21);
    }

    public long mDirtyFlags = -1L;

    public InOutFormRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    // the views are mapped once and then handed to the base binding
    private InOutFormRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter list, which is why the
        // slot indices are not in sequence. Swapping two slots of the same type would still
        // compile but would put a view in the wrong field.
        super(bindingComponent, root,
                (AppCompatImageView) bindings[17],
                (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[10],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[6],
                (RecyclerView) bindings[18],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[21],
                (AppCompatTextView) bindings[4]);
        final ConstraintLayout rowInOutFormConstraintLayoutTopView = (ConstraintLayout) bindings[5];
        final ConstraintLayout rowInOutFormConstraintLayoutTopViewSecond = (ConstraintLayout) bindings[11];
        final AppCompatImageView rowInOutFormImgGroupIcon = (AppCompatImageView) bindings[13];
        final AppCompatImageView rowInOutFormImgINOutForm = (AppCompatImageView) bindings[14];
        final RecyclerView rowInOutFormRecyclerviewGroupRepetitive = (RecyclerView) bindings[19];
        final View rowInOutFormViewLine = (View) bindings[12];
        ((ConstraintLayout) bindings[0]).setTag(null);
        captureDateText.setTag(null);
        piText.setTag(null);
        reportIdText.setTag(null);
        capturedByText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and with 0x1 for the model, 0x3 is the mask that
                // executeBindings tests.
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
    public final void setOutData(OutDataModel OutData) {
        this.mOutData = OutData;
        synchronized(this) {
            // ORed so that an earlier invalidate-all bit survives until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.outData);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then reset under the lock, so a setOutData that races with this pass leaves 0x1
            // set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // stringDates receives the capture date, stringDate the report id, name the captured-by
        // value and badgeAdapterGetItemCount the result of setPI(). All four stay null when no
        // model is set.
        String stringDates = null;
        String badgeAdapterGetItemCount = null;
        String stringDate = null;
        String name = null;
        OutDataModel outData = mOutData;

        // Example: setOutData(null) gives flags 0x1, so this block runs but skips the reads, and
        // the four texts below are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (outData != null) {
                    // read OutData.captureDate
                    stringDates = outData.getCaptureDate();
                    // read OutData.reportID()
                    stringDate = outData.reportID();
                    // read OutData.capturedBy
                    name = outData.getCapturedBy();
                    // read OutData.setPI()
                    badgeAdapterGetItemCount = outData.setPI();
                }
        }
        // All four texts are written together from the same snapshot of the model, in a single
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.captureDateText, stringDates);
            TextViewBindingAdapter.setText(this.piText, badgeAdapterGetItemCount);
            TextViewBindingAdapter.setText(this.reportIdText, stringDate);
            TextViewBindingAdapter.setText(this.capturedByText, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.outData is accepted, and any other id returns false.
        if (BR.outData == variableId) {
            setOutData((OutDataModel) variable);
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
