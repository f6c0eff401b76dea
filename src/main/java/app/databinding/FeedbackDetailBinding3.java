/*
 * Drives a feedback-detail screen whose only bound content is one included row, held in the
 * inherited navigation field. The static tables tell mapBindings where to put each view in a
 * 20-slot array, and the constructor takes the include from slot 2 and registers it as a child
 * binding. executeBindings, hasPendingBindings and invalidateAll each act on this object's flags
 * and then on navigation, so rebinding reaches the included row as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class FeedbackDetailBinding3 extends NavBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized to match the 20 slots passed to mapBindings. The first setIncludes argument, 1, names
    // the CoordinatorLayout that the constructor reads from slot 1; its children are searched for
    // the include.
    sIncludes = new ViewDataBinding.IncludedLayouts(
      20);
    String[] navigationIncludes = new String[]{
          "row_feedbackdetail_bottom_chat"
        };
    // Slot 2 receives the included binding for row_feedbackdetail_bottom_chat. The constructor
    // casts it to CardTextBinding, so the layout given here must produce that
    // type.
    sIncludes.setIncludes(1, navigationIncludes, new int[] {
        2}, new int[] {
        R.layout.row_feedbackdetail_bottom_chat});
    // Maps view ids to slots 3 to 19 so mapBindings can place views it finds by id; slots 0 to 2
    // are not in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.feedbackdetailAppBarLayout, 3);
    sViewsWithIds.put(R.id.feedbackdetail_collapsedtoolbar, 4);
    sViewsWithIds.put(R.id.collapsingtollrel, 5);
    sViewsWithIds.put(R.id.feedbackdetails_imgUSerIcon, 6);
    sViewsWithIds.put(R.id.feedbackdetails_txtEstablishmentName, 7);
    sViewsWithIds.put(R.id.feedbackdetails_txtMobile, 8);
    sViewsWithIds.put(R.id.feedbackdetails_txtEmail, 9);
    sViewsWithIds.put(R.id.feedbackdetailToolbar, 10);
    sViewsWithIds.put(R.id.common_header_btnBack, 11);
    sViewsWithIds.put(R.id.common_header_btnCall, 12);
    sViewsWithIds.put(R.id.common_header_btnmail, 13);
    sViewsWithIds.put(R.id.feedbackdetailCardViewContactInfo, 14);
    sViewsWithIds.put(R.id.feedbackdetail_txtContactInfo, 15);
    sViewsWithIds.put(R.id.feedbackdetailRecyclerviewContactInfo, 16);
    sViewsWithIds.put(R.id.feedbackdetailCardViewInOutForms, 17);
    sViewsWithIds.put(R.id.feedbackdetailRecyclerviewOutForm, 18);
    sViewsWithIds.put(R.id.feedbackdetailRecyclerviewInForm, 19);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces it with 2 before
   * the object is handed out.
   */
  public long mDirtyFlags = -1;

  public FeedbackDetailBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FeedbackDetailBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 
      (CardTextBinding) bindings[2]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]).setTag(null);
    // link the included layout's binding back to this one
    if (this.navigation != null) {
        // Skipped when navigation is null, which happens if mapBindings left slot 2 empty.
        setContainedBinding(this.navigation);
    }
    root.setTag(R.id.dataBinding, this);
    // Comes after the super call has set navigation, because invalidateAll also forwards to it.
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    synchronized (this) {
        // No view here is fed from a variable, so clearing the flags is the whole local pass; the
        // included row then runs its own pending bindings.
        mDirtyFlags = 0;
    }
    executeBindingsOn(navigation);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reached only when this object's own flags are clear, so a change in the included row alone
    // still reports pending work.
    if (navigation.hasPendingBindings()) {
        return true;
    }
    return false;
  }


  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // 2 is the single invalidate-all bit here; the included row is invalidated too before one
        // rebind is requested.
        mDirtyFlags = 2;
    }
    navigation.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
