/*
 * Binds a notification list screen with a search view, a swipe-to-refresh list, a selection bar
 * and two included layouts: the shared toolbar and a feedback bottom view. The public constructor
 * maps the tree into fifteen slots and places the included bindings in slots 2 and 3. The private
 * one passes thirteen views to the base class, registers both includes as contained bindings and
 * tags the root with this binding. After that each lifecycle call fans out to both includes,
 * toolbar first, so the three bindings invalidate, report pending work and execute together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvatec.R;

public final class NotificationBinding extends MainListScreenBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen matches the slot count given to mapBindings; setIncludes(0, ...) places the
        // common_toolbar include found inside the root view into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{
                "common_toolbar"
            }, new int[]{
                2
            }, new int[]{
                R.layout.common_toolbar
            });
        // The second include sits inside the view in slot 1, the CoordinatorLayout, and its
        // binding is stored in slot 3.
        sIncludes.setIncludes(1, new String[]{
                "row_feedback_bottom_view"
            }, new int[]{
                3
            }, new int[]{
                R.layout.row_feedback_bottom_view
            });
        sViewsWithIds = new SparseIntArray();
        // Plain id lookups fill slots 4 to 14, while slots 0 and 1 are found through layout tags.
        sViewsWithIds.put(R.id.searchViewLayout, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.notificationRecyclerView, 7);
        sViewsWithIds.put(R.id.mainbg, 8);
        sViewsWithIds.put(R.id.bottomView, 9);
        sViewsWithIds.put(R.id.notificationSelectionView, 10);
        sViewsWithIds.put(R.id.notificationMoreIv, 11);
        sViewsWithIds.put(R.id.notificationDeleteIv, 12);
        sViewsWithIds.put(R.id.notificationCount, 13);
        sViewsWithIds.put(R.id.notificationSelectAll, 14);
    }
    public long mDirtyFlags = -1L;

    public NotificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    // the layout's views are looked up once and handed to the base binding
    private NotificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ToolbarBinding) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ResultSummaryBinding) bindings[3]
                , (CoordinatorLayout) bindings[1]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[13]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[11]
                , (RecyclerView) bindings[7]
                , (AppCompatCheckBox) bindings[14]
                , (ConstraintLayout) bindings[10]
                , (SearchView) bindings[5]
                , (SwipeRefreshLayout) bindings[6]
                );
        // both included layouts are contained in this binding
        ViewDataBinding toolbar = this.toolbarInclude;
        // Each include is registered as a contained binding only when its slot is not null.
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        // The root and the coordinator were found through layout tags, and those tags are cleared
        // once mapping has used them.
        this.rootLayout.setTag(null);
        ViewDataBinding feedbackBottomView = this.contentInclude;
        if (feedbackBottomView != null) {
            setContainedBinding(feedbackBottomView);
        }
        this.coordinator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation value here, and any nonzero value makes
            // hasPendingBindings report true.
            mDirtyFlags = 4;
        }
        // Both includes are marked dirty before this binding's rebind is requested, so the
        // scheduled pass finds all three pending.
        toolbarInclude.invalidateAll();
        contentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first binding with pending work: this binding's own flags first,
        // then the toolbar, then the bottom view.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The included bindings run in a fixed order, toolbar and then bottom view, after this
        // binding has cleared its own flags.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(contentInclude);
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
