/*
 * Binds a large screen built from six included layouts and twenty-five views found by id. The
 * included layouts are common_toolbar twice, row_feedback_bottom_view,
 * activity_new_advance_filter, bottom_sheet_feedbacklist_more_new and
 * dialog_activity_menu_feedback_list. The constructor maps 35 slots and hands the views and
 * includes to the superclass. It then makes each include report to this binding, clears the
 * container tags and starts a full rebind. With no expressions of its own, executeBindings,
 * hasPendingBindings and invalidateAll only manage one dirty flag and fan out to the six include
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvatec.R;

public final class FeedbackActivityBinding extends ContactsListBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIndexById;
    public long dirtyFlags = -1L;

    public FeedbackActivityBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 35 slots: 0 to 3 are tagged container views, 4 to 9 hold include
        // bindings, and 10 to 34 come from viewIndexById. A view absent from the inflated layout
        // leaves its slot null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 35, includes, viewIndexById));
    }

    private FeedbackActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the view type or include binding class found in that slot, or
        // construction throws ClassCastException; slots 4 to 9 carry the six includes declared in
        // the static block.
        super(bindingComponent, view, (AppCompatImageButton) bindings[21], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (ResultSummaryBinding) bindings[5], (ConstraintLayout) bindings[22], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[25], (RecyclerView) bindings[20], (AppCompatTextView) bindings[10], (ToolbarBinding) bindings[4], (AppCompatCheckBox) bindings[13], (ToolbarBinding) bindings[9], (AdvanceFilterBinding) bindings[6],
                (CoordinatorLayout) bindings[2], (ContactDetailsBinding) bindings[7], (ThreeTextHeaderBinding) bindings[8], (ConstraintLayout) bindings[31],
                (SwipeRefreshLayout) bindings[19], (ConstraintLayout) bindings[3]);
        AppCompatImageButton backTopButton = (AppCompatImageButton) bindings[21];
        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        View dividerView = (View) bindings[14];
        ConstraintLayout bottomView = (ConstraintLayout) bindings[23];
        ConstraintLayout bottomContainer = (ConstraintLayout) bindings[1];
        ConstraintLayout headerToolTip = (ConstraintLayout) bindings[30];
        AppCompatImageView leftArrow = (AppCompatImageView) bindings[24];
        ResultSummaryBinding bottomViewBinding = (ResultSummaryBinding) bindings[5];
        ConstraintLayout mainView = (ConstraintLayout) bindings[17];
        ConstraintLayout mapView = (ConstraintLayout) bindings[22];
        AppCompatTextView noRecordsText = (AppCompatTextView) bindings[18];
        AppCompatTextView offlineText = (AppCompatTextView) bindings[16];
        ConstraintLayout offlineView = (ConstraintLayout) bindings[15];
        AppCompatTextView recordsCountText = (AppCompatTextView) bindings[25];
        RecyclerView recyclerView = (RecyclerView) bindings[20];
        AppCompatImageView rightArrow = (AppCompatImageView) bindings[26];
        AppCompatTextView sortSubText = (AppCompatTextView) bindings[33];
        AppCompatTextView sortText = (AppCompatTextView) bindings[32];
        AppCompatTextView subtitleText = (AppCompatTextView) bindings[12];
        AppCompatTextView subtitleToolTip = (AppCompatTextView) bindings[28];
        AppCompatTextView titleText = (AppCompatTextView) bindings[10];
        AppCompatTextView titleToolTip = (AppCompatTextView) bindings[27];
        ToolbarBinding toolbar = (ToolbarBinding) bindings[4];
        AppCompatCheckBox toolbarCheckBox = (AppCompatCheckBox) bindings[13];
        AppCompatCheckBox toolbarCheckBoxToolTip = (AppCompatCheckBox) bindings[29];
        ToolbarBinding secondToolbar = (ToolbarBinding) bindings[9];
        AdvanceFilterBinding advanceFilter = (AdvanceFilterBinding) bindings[6];
        Guideline guideline = (Guideline) bindings[34];
        Guideline feedbackGuideline = (Guideline) bindings[11];
        // These container tags are read only by mapBindings, so they are cleared once mapping is
        // done.
        this.emptyLayout.setTag(null);
        this.contentLayout.setTag(null);
        // executeBindings(), hasPendingBindings() and invalidateAll() below call into all six includes without null checks, so each must be
        // non-null by then.
        ViewDataBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            // setContainedBinding makes the include forward its rebind requests to this binding,
            // so a change inside it schedules this binding's rebind.
            setContainedBinding(toolbarBinding);
        }
        ViewDataBinding bottomBarBinding = this.emptyBinding;
        if (bottomBarBinding != null) {
            setContainedBinding(bottomBarBinding);
        }
        ViewDataBinding progressDialogBinding = this.statusBinding;
        if (progressDialogBinding != null) {
            setContainedBinding(progressDialogBinding);
        }
        ViewDataBinding fabListBinding = this.headerBinding;
        if (fabListBinding != null) {
            setContainedBinding(fabListBinding);
        }
        this.rootLayout.setTag(null);
        ViewDataBinding advanceFilterBinding = this.filterBinding;
        if (advanceFilterBinding != null) {
            setContainedBinding(advanceFilterBinding);
        }
        ViewDataBinding toolbarBinding2 = this.footerBinding;
        if (toolbarBinding2 != null) {
            setContainedBinding(toolbarBinding2);
        }
        this.bottomLayout.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it.
        view.setTag(R.id.dataBinding, this);
        // Sets the flag and invalidates every include, so the first frame binds the whole screen.
        invalidateAll();
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(35);
        includes = includedLayouts;
        // setIncludes takes the parent slot, layout names, target slots and layout ids: the root
        // at slot 0 holds common_toolbar, whose binding lands in slot 4.
        includedLayouts.setIncludes(0, new String[]{"common_toolbar"}, new int[]{4}, new int[]{R.layout.common_toolbar});
        // The container at slot 1 holds row_feedback_bottom_view, bound into slot 5.
        includedLayouts.setIncludes(1, new String[]{"row_feedback_bottom_view"}, new int[]{5}, new int[]{R.layout.row_feedback_bottom_view});
        // The coordinator layout at slot 2 holds three includes, which fill slots 6, 7 and 8 in
        // the listed order.
        includedLayouts.setIncludes(2, new String[]{"activity_new_advance_filter", "bottom_sheet_feedbacklist_more_new", "dialog_activity_menu_feedback_list"}, new int[]{6, 7, 8}, new int[]{R.layout.activity_new_advance_filter, R.layout.bottom_sheet_feedbacklist_more_new, R.layout.dialog_activity_menu_feedback_list});
        // The container at slot 3 holds a second common_toolbar, bound into slot 9 apart from the
        // one in slot 4.
        includedLayouts.setIncludes(3, new String[]{"common_toolbar"}, new int[]{9}, new int[]{R.layout.common_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexById = sparseIntArray;
        // Ids take slots 10 to 34 with no gaps, so the array size of 35 exactly covers the tagged,
        // included and id-mapped views.
        sparseIntArray.put(R.id.feedbackTitleTv, 10);
        viewIndexById.put(R.id.guidelineFeedback, 11);
        viewIndexById.put(R.id.feedbackSubtitleTv, 12);
        viewIndexById.put(R.id.feedbackToolbarCb, 13);
        viewIndexById.put(R.id.dividerView6, 14);
        viewIndexById.put(R.id.feedbackOfflineView, 15);
        viewIndexById.put(R.id.feedbackOfflineTv, 16);
        viewIndexById.put(R.id.feedbackMainView, 17);
        viewIndexById.put(R.id.feedbackNoRecordsTv, 18);
        viewIndexById.put(R.id.swipeFeedbackContainer, 19);
        viewIndexById.put(R.id.feedbackRecycleView, 20);
        viewIndexById.put(R.id.backTopBtn, 21);
        viewIndexById.put(R.id.feedbackMapView, 22);
        viewIndexById.put(R.id.feedbackBottomView, 23);
        viewIndexById.put(R.id.feedbackLeftArrow, 24);
        viewIndexById.put(R.id.feedbackRecordsCountTv, 25);
        viewIndexById.put(R.id.feedbackRightArrow, 26);
        viewIndexById.put(R.id.feedbackTitleTvToolTip, 27);
        viewIndexById.put(R.id.feedbackSubtitleTvToolTip, 28);
        viewIndexById.put(R.id.feedbackToolbarCbToolTip, 29);
        viewIndexById.put(R.id.feedbackHeaderViewToolTip, 30);
        viewIndexById.put(R.id.sortListView, 31);
        viewIndexById.put(R.id.feedbackSortTv, 32);
        viewIndexById.put(R.id.feedbackSortSubTv, 33);
        viewIndexById.put(R.id.guideline, 34);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Each include runs its own pending bindings in this fixed order; clearing the flag above
        // is all this binding does for itself.
        executeBindingsOn(this.emptyBinding);
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.filterBinding);
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.statusBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits at the first include that still has pending bindings, so later includes
        // are not queried.
        return this.emptyBinding.hasPendingBindings() || this.toolbarBinding.hasPendingBindings() || this.headerBinding.hasPendingBindings() || this.filterBinding.hasPendingBindings() || this.footerBinding.hasPendingBindings() || this.statusBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is only assigned here, never tested bitwise. Any nonzero value makes hasPendingBindings() true.
            this.dirtyFlags = 64L;
        }
        // Each include marks itself dirty; because it is contained, its own rebind request also
        // reaches this binding.
        this.emptyBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.filterBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.statusBinding.invalidateAll();
        // requestRebind() runs only after all six includes have been invalidated.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared for this binding, so any id returns false and nothing
        // is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
