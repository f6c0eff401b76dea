/*
 * Binds a question row that shows a label above a Spinner, with an included header layout.
 * setQuestion and setRequired store a QuestionModel and a Boolean, mark bits 2 and 4 and request a
 * rebind; invalidateAll marks bit 8. executeBindings turns the pending bits into branch bits (64
 * or 128, then 16 or 32) that decide which model getters are called, computes one label string,
 * writes it and then flushes the header's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.QuestionModel;

public final class QuestionSpinnerBinding2 extends QuestionSpinnerBinding {
   /**
    * Six slots: 0 the root FrameLayout, 1 the container, 2 the question text, 3 the header
    * binding, and 4 and 5 from VIEW_IDS for the inner layout and the spinner.
    */
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
   public static final SparseIntArray VIEW_IDS;
   public long mDirtyFlags = -1L;
   public QuestionSpinnerBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
   }

   private QuestionSpinnerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (IconBinding)bindings[3], (ConstraintLayout)bindings[1], (Spinner)bindings[5], (AppCompatTextView)bindings[2]);
      if(this.header != null) {
         // Registered before invalidateAll, which calls header.invalidateAll.
         setContainedBinding(this.header);
      }

      this.container.setTag((Object)null);
      this.questionText.setTag((Object)null);
      ((FrameLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   static {
      String[] layouts = new String[]{"advance_ct_row_remove"};
      INCLUDES.setIncludes(1, layouts, new int[]{3}, new int[]{R.layout.advance_ct_row_remove});
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.ct_21_constView, 4);
      VIEW_IDS.put(R.id.ct_21_spinner, 5);
   }

   // Shows the short name when the flag is set, else the title, with '*' appended for required questions.
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      QuestionModel model = this.mQuestion;
      Boolean requiredFlag = this.mRequired;
      boolean modelRequired = false;
      // 14 covers bits 2, 4 and 8, so either setter or a full rebind recomputes the label.
      long flagDirty = dirtyFlags & 14L;
      boolean useShortName;
      if(flagDirty != 0L) {
         // A null mRequired unboxes to false, which selects the title path.
         useShortName = ViewDataBinding.safeUnbox(requiredFlag);
         if(flagDirty != 0L) {
            if(useShortName) {
               // 128 marks the short-name path and 64 the title path; the later blocks test these
               // bits instead of the flag.
               dirtyFlags |= 128L;
            } else {
               dirtyFlags |= 64L;
            }
         }
      } else {
         useShortName = false;
      }

      String shortName;
      if((192L & dirtyFlags) != 0L) {
         long titleDirty = dirtyFlags & 64L;
         if(titleDirty != 0L) {
            if(model != null) {
               // The model's own required flag is read only on the title path; a null model counts
               // as not required.
               modelRequired = model.getRequired();
            }

            if(titleDirty != 0L) {
               if(modelRequired) {
                  dirtyFlags |= 32L;
               } else {
                  dirtyFlags |= 16L;
               }
            }
         }

         if((dirtyFlags & 128L) != 0L && model != null) {
            shortName = model.getShortName();
         } else {
            shortName = null;
         }
      } else {
         shortName = null;
      }

      String questionTitle;
      String requiredTitle;
      if((48L & dirtyFlags) != 0L) {
         if(model != null) {
            questionTitle = model.getQuestionTitle();
         } else {
            questionTitle = null;
         }

         // Example: title "Age" with getRequired true sets bit 32 and gives "Age*"; a null title
         // gives "null*" through string concatenation.
         requiredTitle = (dirtyFlags & 32L) != 0L ? questionTitle + '*' : null;
      } else {
         questionTitle = null;
         requiredTitle = null;
      }

      if((dirtyFlags & 64L) != 0L) {
         if(modelRequired) {
            questionTitle = requiredTitle;
         }
      } else {
         // On the short-name path the title is discarded here and replaced by the short name
         // below.
         questionTitle = null;
      }

      long textDirty = dirtyFlags & 14L;
      if(textDirty != 0L) {
         if(useShortName) {
            // With the flag set the short name is shown even when it is null, which clears the
            // text.
            questionTitle = shortName;
         }
      } else {
         questionTitle = null;
      }

      if(textDirty != 0L) {
         TextViewBindingAdapter.setText(this.questionText, questionTitle);
      }

      // Runs after this binding's text is written, so the header's pending changes are applied in
      // the same pass.
      executeBindingsOn(super.header);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included header counts as pending here too.
      if(super.header.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Replaces any pending bits; bit 8 passes the 14 mask, so the next pass recomputes and
         // writes the label.
         this.mDirtyFlags = 8L;
      }

      super.header.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final void setQuestion(QuestionModel model) {
      this.mQuestion = model;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      notifyPropertyChanged(BR.question);
      this.requestRebind();
   }

   @Override
   public final void setRequired(Boolean flag) {
      this.mRequired = flag;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      notifyPropertyChanged(BR.required);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches by BR id; an unknown id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
        }
        else if (BR.required == variableId) {
            setRequired((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
