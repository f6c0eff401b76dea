/*
 * Maps a chat card layout of seven views into the fields of CardTextBinding and registers itself
 * on the root view. The constructor fills six fields through the superclass and sets actionButton
 * itself from slot 1. invalidateAll then only marks one bit for hasPendingBindings to report.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

/**
 * Chat card binding with no variables. executeBindings() only clears the initial bit, so nothing is written to
 * the views here.
 */
public final class FeedbackChatBinding extends CardTextBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 6 come from these ids; slot 0, the root, goes to the superclass as a
    // ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rowFeedbackDetailBottomChatTxtChatHeader, 1);
    sViewsWithIds.put(R.id.rowFeedbackDetailBottomChatTxtNoAction, 2);
    sViewsWithIds.put(R.id.rowFeedbackDetailBottomChatCardView, 3);
    sViewsWithIds.put(R.id.rowFeedbackDetailBottomChatTxtUserName, 4);
    sViewsWithIds.put(R.id.rowFeedbackDetailBottomChatTxtMessage, 5);
    sViewsWithIds.put(R.id.rowFeedbackDetailBottomChatTxtDatTime, 6);
  }

  public long dirtyFlags = -1L;

  public FeedbackChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FeedbackChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CardView) bindings[3], (ConstraintLayout) bindings[0],
        (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[4]);
    // Assigned here, after super, because the superclass constructor takes no argument for this
    // view.
    this.actionButton = (AppCompatTextView) bindings[1];
    this.chatLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces the -1 from construction; hasPendingBindings stays true until executeBindings
      // zeroes it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since this layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
