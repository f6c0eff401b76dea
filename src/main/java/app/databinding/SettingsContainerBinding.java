/*
 * Binds a settings screen that has no variables. The constructor maps the layout, clears one tag
 * and sets bit 1 through invalidateAll. executeBindings only resets dirtyFlags, so each rebind
 * pass leaves the views as they are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class SettingsContainerBinding extends AbstractBaseBinding {
  public long dirtyFlags = -1L;

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Only slot 1 is listed. Slot 0, of 2 in total, is the ConstraintLayout whose tag is cleared
    // below.
    VIEW_IDS.put(R.id.settings_container, 1);
  }

  public SettingsContainerBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  // Receives the views found once by mapBindings
  private SettingsContainerBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The superclass receives no views, so the view mapped into slot 1 is not stored in a field.
    super(bindingComponent, root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Refuses every id because the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
