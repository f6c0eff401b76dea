/*
 * Binds a text-entry question row: a label, a checkbox, an edit field and an included header
 * inside a root FrameLayout. setQuestion, setRequired and invalidateAll mark bits 2, 4 and 8 and
 * request a rebind. executeBindings turns those into branch bits that choose between the model's
 * short name and its title (with '*' when the model is required), and writes that label. It also
 * passes the label view and the root frame, with the model, to MagnitudeModelsKt.setFontStyle and
 * setBottomMargin when the question changed or everything was invalidated, and ends by flushing
 * the header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;

public final class QuestionTextBinding2 extends QuestionEditBinding4 {
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
   public static final SparseIntArray VIEW_IDS;
   /**
    * Slot 0, kept in a field because executeBindings passes it to setBottomMargin.
    */
   public final FrameLayout containerLayout;
   public long mDirtyFlags = -1L;
   public QuestionTextBinding2(DataBindingComponent bindingComponent, View root) {
      // Seven slots: 0 the root frame, 1 the outer layout, 2 the question text, 3 the header
      // binding, and 4 to 6 from VIEW_IDS for the detail layout, checkbox and edit field.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
   }

   private QuestionTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (IconBinding)bindings[3], (AppCompatCheckBox)bindings[5], (ConstraintLayout)bindings[4], (ConstraintLayout)bindings[1], (AppCompatEditText)bindings[6], (AppCompatTextView)bindings[2]);
      if(this.header != null) {
         // Registered before invalidateAll, which calls header.invalidateAll.
         setContainedBinding(this.header);
      }

      this.ct10ConstLay.setTag((Object)null);
      this.questionText.setTag((Object)null);
      this.containerLayout = (FrameLayout)bindings[0];
      this.containerLayout.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   static {
      String[] layouts = new String[]{"advance_ct_row_remove"};
      INCLUDES.setIncludes(1, layouts, new int[]{3}, new int[]{R.layout.advance_ct_row_remove});
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.ct_10_constDetailView, 4);
      VIEW_IDS.put(R.id.ct_10_ChkAnonymous, 5);
      VIEW_IDS.put(R.id.ct_10_editText, 6);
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
               // Read only on the title path; a null model counts as not required, so no '*' is
               // added.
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

         // Example: title "Name" with getRequired true sets bit 32 and gives "Name*"; a null title
         // gives "null*".
         requiredTitle = (dirtyFlags & 32L) != 0L ? questionTitle + '*' : null;
      } else {
         questionTitle = null;
         requiredTitle = null;
      }

      if((64L & dirtyFlags) != 0L) {
         if(modelRequired) {
            questionTitle = requiredTitle;
         }
      } else {
         // On the short-name path the title is discarded here.
         questionTitle = null;
      }

      long textDirty = 14L & dirtyFlags;
      if(textDirty != 0L) {
         if(!useShortName) {
            // With the flag off the title-based text replaces shortName; with it on, shortName
            // keeps the model's short name, possibly null; either way shortName holds the text
            // written below.
            shortName = questionTitle;
         }
      } else {
         shortName = null;
      }

      if(textDirty != 0L) {
         TextViewBindingAdapter.setText(this.questionText, shortName);
      }

      // 10 covers bits 2 and 8, so a setRequired call alone (bit 4) relabels the text but leaves
      // font style and margin as they were; a null model is passed on as is.
      if((dirtyFlags & 10L) != 0L) {
         MagnitudeModelsKt.setFontStyle(this.questionText, model);
         MagnitudeModelsKt.setBottomMargin(this.containerLayout, model);
      }

      // Runs after this binding's own views, so the header's pending changes land in the same
      // pass.
      executeBindingsOn(super.header);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if(super.header.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Replaces any pending bits; bit 8 alone makes the next pass rewrite the label, font
         // style and margin.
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
