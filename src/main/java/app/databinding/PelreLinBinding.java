/*
 * Connects a capture-form panel layout to FilterPanelBinding, whose fields hold its headers,
 * contact and form lists, scroll views, add and change icons, an intro WebView and three action
 * buttons. The constructor lets mapBindings fill a 24-slot array from the id table, casts 16 of
 * those slots to their view types and passes them to the superclass. No variables or observable
 * fields exist, so the dirty flags only record whether an invalidation is waiting.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talvatec.R;

public final class PelreLinBinding extends FilterPanelBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    // Assigns slots 1 to 23 by view id; slot 0 holds the root, which the constructor reads as a
    // RelativeLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.expandable_layout_0, 1);
    sViewsWithIds.put(R.id.topScroll, 2);
    sViewsWithIds.put(R.id.container3, 3);
    sViewsWithIds.put(R.id.card_contact_info, 4);
    sViewsWithIds.put(R.id.contactNestedScroll, 5);
    sViewsWithIds.put(R.id.constLayContactInfo, 6);
    sViewsWithIds.put(R.id.conLayContactHeader, 7);
    sViewsWithIds.put(R.id.pelrelin_txtContactInfo, 8);
    sViewsWithIds.put(R.id.pelrelin_imgAddContact, 9);
    sViewsWithIds.put(R.id.pelrelin_imgAddMoreContact, 10);
    sViewsWithIds.put(R.id.pelrelin_imgChangeEstablishment, 11);
    sViewsWithIds.put(R.id.contactInfo_recyclerview, 12);
    sViewsWithIds.put(R.id.pelrelin_txtPreviousform, 13);
    sViewsWithIds.put(R.id.container2, 14);
    sViewsWithIds.put(R.id.conLayCaptureHeader, 15);
    sViewsWithIds.put(R.id.capturenew_header, 16);
    sViewsWithIds.put(R.id.pelrelin_txtIntroMessage, 17);
    sViewsWithIds.put(R.id.pelreLin_recyclerview, 18);
    sViewsWithIds.put(R.id.expandable_layout_1, 19);
    sViewsWithIds.put(R.id.linear_pelreLin_buttons, 20);
    sViewsWithIds.put(R.id.pelrelin_btndraft, 21);
    sViewsWithIds.put(R.id.pelrelin_btnSubmitNotify, 22);
    sViewsWithIds.put(R.id.pelrelin_btnSubmitnotNotify, 23);
  }

  /**
   * Replaced by 1 in the constructor's invalidateAll; 1 is the only bit this class sets.
   */
  public long mDirtyFlags = -1;

  public PelreLinBinding(DataBindingComponent bindingComponent, View root) {
    // 24 slots cover the root plus the 23 id-mapped views; null means the layout declares no
    // includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }
  private PelreLinBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are passed in the order the superclass constructor declares its parameters, not in
    // slot order. Each cast must match the view type in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 
      (androidx.appcompat.widget.AppCompatTextView) bindings[16]
      , (androidx.recyclerview.widget.RecyclerView) bindings[12]
      , (androidx.core.widget.NestedScrollView) bindings[5]
      , (android.widget.RelativeLayout) bindings[0]
      , (net.cachapa.expandablelayout.ExpandableLayout) bindings[19]
      , (androidx.recyclerview.widget.RecyclerView) bindings[18]
      , (androidx.appcompat.widget.AppCompatButton) bindings[22]
      , (androidx.appcompat.widget.AppCompatButton) bindings[23]
      , (androidx.appcompat.widget.AppCompatButton) bindings[21]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (android.webkit.WebView) bindings[17]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
      , (androidx.core.widget.NestedScrollView) bindings[2]
      );
    // The container view's tag is cleared after mapBindings has read it, and root's tag is then
    // used to hold this binding under R.id.dataBinding.
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    synchronized (this) {
        // No view is fed from data, so a binding pass only clears the flag.
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }


  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // 1 marks an invalidation; requestRebind then schedules a pass that clears it.
        mDirtyFlags = 1;
    }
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
