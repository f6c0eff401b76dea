/*
 * Abstract binding for a screen holding a list, a signature pad view and a toolbar, with no
 * variables; the 0 passed to the superclass means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;

public abstract class SignaturePadBinding
  extends ViewDataBinding
{
  public final RecyclerView recyclerView;
  public final SignaturePad signaturePad;
  public final Toolbar toolbar;

  public SignaturePadBinding(Object paramObject, View paramView, RecyclerView paramRecyclerView, SignaturePad paramSignaturePad, Toolbar paramToolbar)
  {
    super(paramObject, paramView, 0);     
    recyclerView = paramRecyclerView;
    signaturePad = paramSignaturePad;
    toolbar = paramToolbar;
  }
}
