/*
 * Binds the feedback detail screen, a layout whose views fill 21 slots, with one included chat
 * bottom bar. It has no variables, so its binding work only forwards to the included layout.
 * invalidateAll marks this binding and the include dirty. executeBindings clears its own flag and
 * runs the include, and hasPendingBindings reports pending work in either one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talvatec.R;

public final class FeedbackDetailBinding2
  extends FeedbackDetailBinding
{
  /**
   * 21 slots: 0 the root, 1 the parent of the include, 2 the included binding, and 3 to 20 the
   * views found by id.
   */
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(21);
  public static final SparseIntArray viewIdMap;
  public long dirtyFlags = -1L;
  
  static
  {
    // The chat bottom bar layout sits inside the view in slot 1 and its binding fills slot 2,
    // later cast to CardTextBinding.
    includes.setIncludes(1, new String[] { "row_feedbackdetail_bottom_chat" }, new int[] { 2 }, new int[] { R.layout.row_feedbackdetail_bottom_chat });
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.feedbackdetailAppBarLayout, 3);
    viewIdMap.put(R.id.feedbackdetail_collapsedtoolbar, 4);
    viewIdMap.put(R.id.collapsingtollrel, 5);
    viewIdMap.put(R.id.feedbackdetails_imgUSerIcon, 6);
    viewIdMap.put(R.id.feedbackdetails_txtEstablishmentName, 7);
    viewIdMap.put(R.id.feedbackdetails_txtMobile, 8);
    viewIdMap.put(R.id.feedbackdetails_txtEmail, 9);
    viewIdMap.put(R.id.feedbackdetailToolbar, 10);
    viewIdMap.put(R.id.common_header_btnBack, 11);
    viewIdMap.put(R.id.btnExportPdf, 12);
    viewIdMap.put(R.id.common_header_btnCall, 13);
    viewIdMap.put(R.id.common_header_btnmail, 14);
    viewIdMap.put(R.id.feedbackdetailCardViewContactInfo, 15);
    viewIdMap.put(R.id.feedbackdetail_txtContactInfo, 16);
    viewIdMap.put(R.id.feedbackdetailRecyclerviewContactInfo, 17);
    viewIdMap.put(R.id.feedbackdetailCardViewInOutForms, 18);
    viewIdMap.put(R.id.feedbackdetailRecyclerviewOutForm, 19);
    viewIdMap.put(R.id.feedbackdetailRecyclerviewInForm, 20);
  }
  
  public FeedbackDetailBinding2(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 21, includes, viewIdMap));
  }
  
  private FeedbackDetailBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    // Arguments follow the superclass constructor's order, not the slot order; slot 12 comes first
    // and slot 2, the included binding, comes last.
    super(paramDataBindingComponent, paramView, (AppCompatTextView)bindings[12], (ConstraintLayout)bindings[5], (AppCompatImageView)bindings[11], (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[14], (AppBarLayout)bindings[3], (CollapsingToolbarLayout)bindings[4], (RecyclerView)bindings[17], (RecyclerView)bindings[20], (RecyclerView)bindings[19], (Toolbar)bindings[10], (AppCompatTextView)bindings[16], (AppCompatImageView)bindings[6], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[8], (CardTextBinding)bindings[2]);
    // Views of the layout that the binding keeps no field for
    CardView contactInfoCard = (CardView)bindings[15];
    CardView inOutFormsCard = (CardView)bindings[18];
    ((ConstraintLayout)bindings[0]).setTag(null);
    ((CoordinatorLayout)bindings[1]).setTag(null);
    // Once the root and the include's parent have their lookup tags cleared, the included bottom
    // bar binding is registered as a child of this one.
    ViewDataBinding includedBinding = actionLayout;
    if (includedBinding != null)
    {
      setContainedBinding(includedBinding);
    }
    // Tagging the root lets DataBindingUtil.getBinding return this binding for the view.
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Nothing of its own is bound, so only the flag is cleared before the included layout
      // applies its pending changes.
      dirtyFlags = 0L;
    }
    executeBindingsOn(actionLayout);
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Own flags are checked under the lock; the included binding is asked outside it.
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (actionLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 2 is the only own flag; the included binding is invalidated with it, so both rebind in
      // the next pass.
      dirtyFlags = 2L;
    }
    actionLayout.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}
