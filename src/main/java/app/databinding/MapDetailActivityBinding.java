/*
 * Binds a map detail screen that has no data variables. The constructor maps the toolbar and the
 * header text and hands them to the superclass. executeBindings only clears dirtyFlags, so a
 * rebind pass changes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public final class MapDetailActivityBinding extends ViewTouchListener {
  /**
   * Only bit 1 is ever set, and only invalidateAll sets it.
   */
  public long dirtyFlags = -1L;

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.activity_common_toolbar, 1);
    VIEW_IDS.put(R.id.mapdetail_txtHeader, 2);
    VIEW_IDS.put(R.id.mapDetailActivityMapView, 3);
  }

  public MapDetailActivityBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // Asks for 4 slots. Slot 0 is not listed in VIEW_IDS and holds the ConstraintLayout whose tag
    // is cleared below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  // Receives the views found once by mapBindings
  private MapDetailActivityBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root,
        (Toolbar) bindings[1],
        (AppCompatTextView) bindings[2]);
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
      // Clearing the flags is the whole bind, so hasPendingBindings returns false after one pass.
      this.dirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
