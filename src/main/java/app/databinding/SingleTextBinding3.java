package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

/**
 * Binding for a lone text view with no variables. The dirty bit only marks the first pass.
 */
public final class SingleTextBinding3 extends SingleTextBinding2 {
  public long dirtyFlags = -1L;

  public SingleTextBinding3(androidx.databinding.c_2 bindingComponent, View root) {
    // Only slot 0 exists, and it is cast to the text view.
    super(bindingComponent, root, (AppCompatTextView) ViewDataBinding.v(bindingComponent, root, 1, null, null)[0]);
    this.textView.setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    t();
  }

  @Override
  public final void t() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    w();
  }

  @Override
  public final boolean r() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void o() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
