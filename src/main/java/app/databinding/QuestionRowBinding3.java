/*
 * Binds a question row: a FrameLayout root holds a layout with an included icon row, a title text,
 * a checkbox and an edit text. Each setter stores its variable, sets its dirty bit and requests a
 * rebind. executeBindings then reads and clears the flags under the lock and writes only the views
 * those bits affect. The included binding follows the row: invalidating it, checking it for
 * pending work and running its passes all happen together with this row.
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

/**
 * Binds a QuestionModel and a checked flag into a question row with an included row. When checked,
 * the title shows the short name. Otherwise it shows the full title, marked with '*' when the
 * question is required.
 */
public final class QuestionRowBinding3 extends QuestionInputBinding3 {
  /**
   * Seven slots in all. Only slot 1 declares an included layout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the ids of views with no binding expressions to slots 4 to 6 so mapBindings can find them
   * by id. The other slots are found through layout tags or the include.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1, the question layout, includes advance_ct_row_remove. The included binding lands in
    // slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    final String[] includedLayouts = new String[]{"advance_ct_row_remove",};
    sIncludes.setIncludes(1, includedLayouts, new int[]{3}, new int[]{R.layout.advance_ct_row_remove});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ct_11_constDetailView, 4);
    sViewsWithIds.put(R.id.ct_11_ChkAnonymous, 5);
    sViewsWithIds.put(R.id.ct_11_edtText, 6);
  }

  /**
   * Bits: 0x2 question, 0x4 checked, 0x8 full rebind. Bits 0x10 to 0x80 are set on the local copy
   * in executeBindings to choose which values to compute.
   */
  public long mDirtyFlags = -1;

  public final FrameLayout mboundView0;

  public QuestionRowBinding3(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and returns views and included bindings in one
    // array indexed by slot. The private constructor unpacks that array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  // Receives the views found once by mapBindings
  private QuestionRowBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 3 is the included IconBinding, 5 the checkbox, 4 and 1 the two
    // ConstraintLayouts, 6 the edit text and 2 the title text.
    super(bindingComponent, root,
        (IconBinding) bindings[3],
        (AppCompatCheckBox) bindings[5],
        (ConstraintLayout) bindings[4],
        (ConstraintLayout) bindings[1],
        (AppCompatEditText) bindings[6],
        (AppCompatTextView) bindings[2]);
    ViewDataBinding includedBinding = this.includedHeader;
    // Links the included row back to this binding
    if (includedBinding != null) {
      // Links the included binding to this one so its rebind requests go through this binding.
      setContainedBinding(includedBinding);
    }
    this.ct11ConstLay.setTag(null);
    this.titleText.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding can return it from the view.
    root.setTag(R.id.dataBinding, this);
    // Starts with only the full-rebind bit, so the first pass writes every bound view.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning is enough, because 0x8 alone falls inside both masks used in executeBindings
        // (0xe and 0xa).
        mDirtyFlags = 0x8L;
    }
    // The included binding is invalidated as well, so a full rebind also refreshes the included
    // row.
    includedHeader.invalidateAll();
    // Schedules executeBindings instead of running it now, and repeated requests before the pass
    // collapse into one.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included row counts as pending for this row.
    if (includedHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setChecked(Boolean Checked) {
    // A null value is kept as is, and executeBindings unboxes it to false.
    this.mChecked = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.checked);
    super.requestRebind();
  }

  @Override
  public final void setQuestion(QuestionModel Question) {
    // A null question is accepted, and the title then gets null whether the row is checked or not.
    this.mQuestion = Question;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.question);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are read and zeroed together under the lock, so a setter that runs during the
        // pass keeps its bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      java.lang.Boolean checked = this.mChecked;
      QuestionModel question = this.mQuestion;
      java.lang.String questionShortName = null;
      boolean androidxDatabindingViewDataBindingSafeUnboxChecked = false;
      boolean questionRequired = false;
      java.lang.String questionQuestionTitle = null;
      java.lang.String questionQuestionTitleRequiredMark = null;
      java.lang.String questionRequiredTitle = null;
      java.lang.String displayedTitle = null;

      // safeUnbox turns a null Boolean into false, so an unset checked flag behaves as unchecked.
      if ((dirtyFlags & 0xeL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(checked)
            androidxDatabindingViewDataBindingSafeUnboxChecked = ViewDataBinding.safeUnbox(checked);
            // Example with checked null and a required question titled Q: safeUnbox gives false,
            // so 0x40 is set. Below, required sets 0x20, the marked title becomes Q*, and Q* is
            // displayed. With checked true, only 0x80 is set and the short name is shown instead.
            if(androidxDatabindingViewDataBindingSafeUnboxChecked) {
                    // 0x80 means checked, so only the short name is needed. 0x40 means unchecked,
                    // so the required flag and title are needed.
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
      }

      if ((dirtyFlags & 0x40L) != 0) {
            // With a null question, required stays false, so the plain-title branch (0x10) is
            // taken and the title stays null.
            if (question != null) {
                // read question.required
                questionRequired = question.getRequired();
            }
            // 0x20 means a marked title is needed and 0x10 the plain title.
            if(questionRequired) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
      }

      if ((dirtyFlags & 0x80L) != 0 && question != null) {
            // read question.shortName
            questionShortName = question.getShortName();
      }

      // The plain title is read in both cases, because the marked title is built from it.
      if ((dirtyFlags & 0x30L) != 0) {
            if (question != null) {
                // read question.questionTitle
                questionQuestionTitle = question.getQuestionTitle();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                questionQuestionTitleRequiredMark = questionQuestionTitle + '*';
            }
      }

      if ((dirtyFlags & 0x40L) != 0) {
            // Only computed on the unchecked path. On the checked path it stays null, and the
            // short name is chosen below.
            questionRequiredTitle = questionRequired ? questionQuestionTitleRequiredMark : questionQuestionTitle;
      }

      if ((dirtyFlags & 0xeL) != 0) {
            // Checked takes precedence, so a checked required question shows its short name with
            // no mark.
            displayedTitle = androidxDatabindingViewDataBindingSafeUnboxChecked ? questionShortName : questionRequiredTitle;
      }
    if ((dirtyFlags & 0xeL) != 0) {
        // The title is rewritten whenever question, checked or a full rebind is dirty, since any
        // of them can change which text is chosen.
        TextViewBindingAdapter.setText(this.titleText, displayedTitle);
    }
    // Font style and bottom margin follow only the question (0x2) or a full rebind (0x8). A
    // checked change alone leaves them as they are.
    if ((dirtyFlags & 0xaL) != 0) {
        MagnitudeModelsKt.setFontStyle(this.titleText, question);
        MagnitudeModelsKt.setBottomMargin(this.mboundView0, question);
    }
    // Runs on every pass, after this row's own views are written.
    executeBindingsOn(this.includedHeader);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // not taken. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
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
