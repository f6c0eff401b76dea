/*
 * Binds a web view screen: an ActivityModel supplies the title text, and an included
 * common_toolbar binding is linked as a contained binding. setActivity sets bit 0x2, and
 * invalidateAll sets 0x4 and resets the toolbar. executeBindings writes the title whenever either
 * bit is set, then runs the toolbar's pass. The web view is found by id and never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.ActivityModel;

public final class WebViewActivityBinding extends ActivityWebBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The toolbar include sits in the root, slot 0, and its binding fills slot 2; slot 1, the
    // title, is found by its layout tag.
    sIncludes.setIncludes(0
        , new String[] {"common_toolbar"}
        , new int[] {2}
        , new int[] {R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Slot 3 of the 4-slot array is the web view.
    sViewsWithIds.put(R.id.webview, 3);
  }

  public long dirtyFlags = -1L;

  public WebViewActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WebViewActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is cast to ToolbarBinding because an include's slot holds its binding, not a view.
    super(bindingComponent, root, (ToolbarBinding) bindings[2], (AppCompatTextView) bindings[1],
        (WebView) bindings[3]);
    // the included toolbar binding reports to this binding
    ViewDataBinding containedBinding = this.toolbar;
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
    this.titleText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    // The toolbar is reset too, because hasPendingBindings() below returns true whenever toolbar.hasPendingBindings() does.
    this.toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (this.toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void setActivity(ActivityModel activity) {
    // The field is written before the bit, so the next executeBindings reads the new model.
    this.activity = activity;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.activity);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Taking and zeroing the bits in one locked step lets a setActivity during the pass set a
      // fresh bit and schedule another pass.
      this.dirtyFlags = 0L;
    }
    ActivityModel activity = this.activity;
    String titleText = null;
    // Example: setActivity(a) alone leaves 0x2, and 0x2 & 0x6 = 0x2, so the title is rewritten
    // from a.getActivityName().
    long activityDirty = dirtyFlags & 0x6L;

    // A null activity with a dirty bit sets the title to null. 0x4 alone from invalidateAll() also reaches
    // this branch.
    if (activityDirty != 0L && activity != null) {
      titleText = activity.getActivityName();
    }
    if (activityDirty != 0L) {
      TextViewBindingAdapter.setText(this.titleText, titleText);
    }
    // Runs whether or not the title changed, so the toolbar gets its pass on every rebind of this
    // screen.
    executeBindingsOn(this.toolbar);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true only for BR.activity. A value of another type makes the cast throw
    // ClassCastException.
    if (BR.activity == variableId) {
      setActivity((ActivityModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
