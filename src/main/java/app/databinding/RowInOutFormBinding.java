/*
 * Binds an OutDataModel to a form row, filling three text views with the capture date, the value
 * from setPI() and the report id. The constructor maps 23 views by id and by tag into the
 * OutDataBinding2 base. The setter and invalidateAll mark dirty bits and request a rebind, and
 * executeBindings writes all three texts when any bit is set. Other mapped views, such as the
 * status icons and the recycler view, are passed on without bound values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;

public final class RowInOutFormBinding  extends OutDataBinding2 {

    // view mapping
    public static final SparseIntArray viewIdToIndex;

    static {
        // Slots 4 to 22 come from these ids; slot 0 is the root, and slots 1 to 3 are the three
        // bound text views located by tag.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.rowInOutFormConstraintLayoutTopView, 4);
        viewIdToIndex.put(R.id.rowInOutFormImgStatusIcon, 5);
        viewIdToIndex.put(R.id.rowInOutFormTxtStatusDateTime, 6);
        viewIdToIndex.put(R.id.rowInOutFormImgMobiLink, 7);
        viewIdToIndex.put(R.id.rowInOutFormImgResolveUnResolve, 8);
        viewIdToIndex.put(R.id.rowInOutFormImgMore, 9);
        viewIdToIndex.put(R.id.rowInOutFormViewLine, 10);
        viewIdToIndex.put(R.id.rowInOutFormImgGroupIcon, 11);
        viewIdToIndex.put(R.id.rowInOutFormImgINOutForm, 12);
        viewIdToIndex.put(R.id.rowInOutFormImgPosNegIcon, 13);
        viewIdToIndex.put(R.id.rowInOutFormConstLayFailedItems, 14);
        viewIdToIndex.put(R.id.rowInOutFormTxtFailedItems, 15);
        viewIdToIndex.put(R.id.rowInOutTxtFailedItemsCount, 16);
        viewIdToIndex.put(R.id.rowInOutFormImgFlag, 17);
        viewIdToIndex.put(R.id.rowInOutFormImgArrowDownUp, 18);
        viewIdToIndex.put(R.id.rowInOutFormRecyclerView, 19);
        viewIdToIndex.put(R.id.rowInOutFormRecyclerviewGroupRepetitive, 20);
        viewIdToIndex.put(R.id.rowInOutFormTxtTransferFrom, 21);
        viewIdToIndex.put(R.id.rowInOutFormTxtTransferTo, 22);
    }

    // variables
    public long dirtyFlags = -1;

    public RowInOutFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIdToIndex));
    }

    private RowInOutFormBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments follow the base constructor's order, not slot order, so each index must stay
        // paired with the parameter it feeds; for example, slot 14 is the failed-items layout and
        // slot 16 is the failed-items count.
        super(bindingComponent, root,
                (ConstraintLayout) views[14],
                (AppCompatImageView) views[18],
                (AppCompatImageView) views[17],
                (AppCompatImageView) views[11],
                (AppCompatImageView) views[12],
                (AppCompatImageView) views[7],
                (AppCompatImageView) views[9],
                (AppCompatImageView) views[13],
                (AppCompatImageView) views[8],
                (AppCompatImageView) views[5],
                (RecyclerView) views[19],
                (AppCompatTextView) views[3],
                (AppCompatTextView) views[2],
                (AppCompatTextView) views[1],
                (AppCompatTextView) views[6],
                (AppCompatTextView) views[21],
                (AppCompatTextView) views[22],
                (AppCompatTextView) views[16]);

        ((ConstraintLayout) views[0]).setTag(null);
        // Only the tag-located views and the root get their tags cleared.
        txtCaptureDate.setTag(null);
        txtPi.setTag(null);
        txtReportId.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        final OutDataModel outData;
        final long dirtyFlags;
        String captureDate = null;
        String reportID = null;
        String keyPDE = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        outData = this.mOutData;

        // Bit 1 is set by setOutData and bit 2 by invalidateAll, so 0x3 covers both; with a null
        // model all three texts are written as null.
        if ((dirtyFlags & 0x3) != 0 && outData != null) {
            captureDate = outData.getCaptureDate();
            reportID = outData.reportID();
            keyPDE = outData.setPI();
        }

        // The three texts are always written together, so a model change refreshes all of them
        // even if only one value differs.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(txtCaptureDate, captureDate);
            TextViewBindingAdapter.setText(txtPi, keyPDE);
            TextViewBindingAdapter.setText(txtReportId, reportID);
        }
    }

    @Override
    public final synchronized boolean hasPendingBindings() {
        return this.dirtyFlags != 0;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which still falls inside 0x3, so the next bind
            // writes every text.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    // setters
    @Override
    public final void setOutData(OutDataModel outData) {
        // The model is stored before the bit is set, so a bind triggered by that bit sees the new
        // model.
        this.mOutData = outData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.outData);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, and a value that is not an OutDataModel fails at the cast.
        if (BR.outData == variableId) {
            setOutData((OutDataModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the model do not trigger a rebind
        // here.
        return false;
    }
}
