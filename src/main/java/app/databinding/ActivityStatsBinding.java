/*
 * Binds a stats sheet with response and chat counts, in and out form checkboxes and counts, a line
 * chart and two included bottom-view layouts. It has no bound variables of its own. The
 * constructor gets a 28-slot array from mapBindings, where slots 2 and 3 hold the bindings of the
 * included layouts rather than plain views. Each pass over this binding also runs those two child
 * bindings, a pending change in any of the three counts as pending, and a refresh reaches all
 * three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.talvatec.R;

public final class ActivityStatsBinding extends ActivitySheetDetailBinding {
    /**
     * Describes the include tags. The two bottom-view layouts included inside the view in slot 1
     * become bindings stored in slots 2 and 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // 28 is the total slot count, the same number passed to mapBindings in the constructor.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"row_activity_bottomview", "row_activity_customer_bottomview"}, new int[]{2, 3}, new int[]{R.layout.row_activity_bottomview, R.layout.row_activity_customer_bottomview});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 4 to 27 are views found by id. Slots 0 to 3 are the root, the include container
        // and the two include bindings.
        sparseIntArray.put(R.id.mainlay, 4);
        sViewsWithIds.put(R.id.closedialogsheet, 5);
        sViewsWithIds.put(R.id.rowactivity_rltvactivityimage, 6);
        sViewsWithIds.put(R.id.rowActivityImage, 7);
        sViewsWithIds.put(R.id.activityname, 8);
        sViewsWithIds.put(R.id.secondconsview, 9);
        sViewsWithIds.put(R.id.view7, 10);
        sViewsWithIds.put(R.id.PendingRespondCount, 11);
        sViewsWithIds.put(R.id.pendingrespondtext, 12);
        sViewsWithIds.put(R.id.view4, 13);
        sViewsWithIds.put(R.id.activitychatcount, 14);
        sViewsWithIds.put(R.id.chattext, 15);
        sViewsWithIds.put(R.id.view5, 16);
        sViewsWithIds.put(R.id.activityrespondcount, 17);
        sViewsWithIds.put(R.id.unrespondtext, 18);
        sViewsWithIds.put(R.id.view6, 19);
        sViewsWithIds.put(R.id.inoutformlay, 20);
        sViewsWithIds.put(R.id.ActivityOutForm, 21);
        sViewsWithIds.put(R.id.ActivityOutFormCount, 22);
        sViewsWithIds.put(R.id.ActivityInForm, 23);
        sViewsWithIds.put(R.id.ActivityInFormCount, 24);
        sViewsWithIds.put(R.id.activityinoutchart, 25);
        sViewsWithIds.put(R.id.linechart, 26);
        sViewsWithIds.put(R.id.progressbar, 27);
    }

    public ActivityStatsBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The include table and the id map both go in, so the array comes back with views and
        // child bindings in their fixed slots.
        this(component, view, ViewDataBinding.mapBindings(component, view, 28, sIncludes, sViewsWithIds));
    }

    private ActivityStatsBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // Slots 2 and 3 are cast to binding types, not views, because mapBindings places the
        // included layouts' bindings there. The other arguments are views picked from their slots
        // in the order the superclass takes them.
        super(component, view, (AppCompatCheckBox) views[23], (AppCompatTextView) views[24], (AppCompatCheckBox) views[21], (AppCompatTextView) views[22], (AppCompatTextView) views[11], (CusModuleBaseBinding) views[3], (ActivityModuleBindingBase) views[2], (AppCompatTextView) views[14], (AppCompatTextView) views[17], (LinearLayout) views[1], (AppCompatTextView) views[15], (AppCompatImageView) views[5], (LineChart) views[26], (AppCompatTextView) views[12], (AppCompatTextView) views[18]);
        AppCompatCheckBox inFormBox = (AppCompatCheckBox) views[23];
        AppCompatTextView inFormCount = (AppCompatTextView) views[24];
        AppCompatCheckBox outFormBox = (AppCompatCheckBox) views[21];
        AppCompatTextView outFormCount = (AppCompatTextView) views[22];
        AppCompatTextView pendingRespondCount = (AppCompatTextView) views[11];
        CusModuleBaseBinding customerBottomView = (CusModuleBaseBinding) views[3];
        ActivityModuleBindingBase bottomView = (ActivityModuleBindingBase) views[2];
        AppCompatTextView chatCount = (AppCompatTextView) views[14];
        AppCompatTextView respondCount = (AppCompatTextView) views[17];
        LinearLayout includesContainer = (LinearLayout) views[1];
        AppCompatTextView chatText = (AppCompatTextView) views[15];
        AppCompatImageView closeSheet = (AppCompatImageView) views[5];
        LineChart lineChart = (LineChart) views[26];
        AppCompatTextView pendingRespondText = (AppCompatTextView) views[12];
        AppCompatTextView unrespondText = (AppCompatTextView) views[18];
        LinearLayout inOutChart = (LinearLayout) views[25];
        AppCompatTextView activityName = (AppCompatTextView) views[8];
        LinearLayout inOutFormLayout = (LinearLayout) views[20];
        ConstraintLayout mainLayout = (ConstraintLayout) views[4];
        ProgressBar progressBar = (ProgressBar) views[27];
        AppCompatImageView activityImage = (AppCompatImageView) views[7];
        RelativeLayout activityImageLayout = (RelativeLayout) views[6];
        ConstraintLayout secondLayout = (ConstraintLayout) views[9];
        View divider4 = (View) views[13];
        View divider5 = (View) views[16];
        View divider6 = (View) views[19];
        View divider7 = (View) views[10];
        // Marks everything dirty until invalidateAll below replaces it with the refresh bit 4.
        this.mDirtyFlags = -1L;
        ViewDataBinding bottomBinding = this.mainMenu;
        if (bottomBinding != null) {
            // Registers the include as a child, so its rebind requests go through this binding.
            // The null check skips an include that was not found.
            setContainedBinding(bottomBinding);
        }
        ViewDataBinding customerBinding = this.altMenu;
        if (customerBinding != null) {
            setContainedBinding(customerBinding);
        }
        // Clears the tag on the include container once mapBindings has used it to place the view.
        this.includesLayout.setTag(null);
        ((NestedScrollView) views[0]).setTag(null);
        // Lets the data binding library find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables of its own, clearing the flags is all this binding does. The
            // customer bottom view is bound first, then the other one.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.altMenu);
        executeBindingsOn(this.mainMenu);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Its own flags are read under the lock. The children are asked only when this binding
            // has nothing pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.altMenu.hasPendingBindings()) {
            return true;
        }
        if (this.mainMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the only bit this class sets, and it stands for a full refresh. Both children
            // are invalidated too, so the next pass rebinds all three, and then one rebind is
            // requested.
            this.mDirtyFlags = 4L;
        }
        this.altMenu.invalidateAll();
        this.mainMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never triggers a rebind.
        return false;
    }
}
