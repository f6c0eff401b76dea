/*
 * Maps a history screen of eight slots into ToolbarRecyclerBinding fields; one slot holds an
 * included row_history_bottom_view card binding. The constructor links the card as a contained
 * binding and clears the tags of the content layout and the root before registering on the root.
 * The toolbar, the recycler view and two text views come from layout ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;

/**
 * Feedback history screen with an included card. It has no variables, so its one bit only marks
 * the first pass, and the card is driven through invalidateAll(), hasPendingBindings() and executeBindings().
 */
public final class FeedbackHistoryBinding extends ToolbarRecyclerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The card include sits inside the view in slot 1, and its binding fills slot 2.
    sIncludes.setIncludes(1, new String[] {"row_history_bottom_view"}, new int[] {2}, new int[] {R.layout.row_history_bottom_view});
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 7 come from these ids.
    sViewsWithIds.put(R.id.searchLayout, 3);
    sViewsWithIds.put(R.id.statushistory_txtHeader, 4);
    sViewsWithIds.put(R.id.dividerView6, 5);
    sViewsWithIds.put(R.id.rvReadHistory, 6);
    sViewsWithIds.put(R.id.feedbackNoRecordsTv, 7);
  }

  public long dirtyFlags = -1L;

  public FeedbackHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FeedbackHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The card slot is cast to ImageCardBinding because mapBindings stores a binding, not a view,
    // for an include.
    super(bindingComponent, root, (ConstraintLayout) bindings[1], (ImageCardBinding) bindings[2],
        (AppCompatTextView) bindings[7], (RecyclerView) bindings[6], (Toolbar) bindings[3],
        (AppCompatTextView) bindings[4]);
    this.contentLayout.setTag(null);
    // the included card binding reports to this binding
    ViewDataBinding containedBinding = this.headerCard;
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    // The card is reset along with this binding, so hasPendingBindings() stays true until headerCard.hasPendingBindings() returns
    // false.
    this.headerCard.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Reports pending work while either this binding's bit or the card's bits are set.
    if (this.headerCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
    // Clears its own bit first, then runs the card's pass.
    executeBindingsOn(this.headerCard);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: the screen has no variables, so no BR id ever matches.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
