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
 * the first pass, and the card is driven through t(), r() and o().
 */
public final class FeedbackHistoryBinding extends ToolbarRecyclerBinding {
  public static final ViewDataBinding.c_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.c_2(8);
    // The include sits in slot 2, matching the ImageCardBinding cast in the constructor.
    sIncludes.a(1
        , new int[] {2}
        , new int[] {R.layout.row_history_bottom_view}
        , new String[] {"row_history_bottom_view"});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.searchLayout, 3);
    sViewsWithIds.put(R.ViewIds.statushistory_txtHeader, 4);
    sViewsWithIds.put(R.ViewIds.dividerView6, 5);
    sViewsWithIds.put(R.ViewIds.rvReadHistory, 6);
    sViewsWithIds.put(R.ViewIds.feedbackNoRecordsTv, 7);
  }

  public long dirtyFlags = -1L;

  public FeedbackHistoryBinding(androidx.databinding.c_2 bindingComponent, View root) {
    // Eight slots, 0 to 7, as sized in sIncludes. The constructor reads slot 7.
    this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FeedbackHistoryBinding(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[1], (ImageCardBinding) bindings[2],
        (AppCompatTextView) bindings[7], (RecyclerView) bindings[6], (Toolbar) bindings[3],
        (AppCompatTextView) bindings[4]);
    this.contentLayout.setTag(null);
    // the included card binding reports to this binding
    ViewDataBinding containedBinding = this.headerCard;
    if (containedBinding != null) {
      containedBinding.t = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    t();
  }

  @Override
  public final void t() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    // The card is reset along with this binding, so r() stays true until headerCard.r() returns
    // false.
    this.headerCard.t();
    w();
  }

  @Override
  public final boolean r() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (this.headerCard.r()) {
      return true;
    }
    return false;
  }

  @Override
  public final void o() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
    // Passed on every pass, since this binding has no bits of its own to test.
    this.headerCard.p();
  }
}
