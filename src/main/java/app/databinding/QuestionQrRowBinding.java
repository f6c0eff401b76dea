/*
 * Shows a QuestionModel's title in valueText, adding a trailing '*' when the question is required.
 * It also applies the question's font style through MagnitudeModelsKt.setFontStyle. setQuestion
 * sets bit 1 and invalidateAll bit 2. In executeBindings either bit causes required to be read,
 * which adds bit 8 for required or bit 4 for not required; those two bits then decide whether the
 * plain title and the starred form are built.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;

public final class QuestionQrRowBinding extends QrCodeItemBinding {
  public long dirtyFlags = -1L;

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Maps ids to slots 2 to 7. Slots 0 and 1 come from binding tags, giving 8 slots in total.
    VIEW_IDS.put(R.id.ct_21_btnQrCode, 7);
    VIEW_IDS.put(R.id.ct_21_constLay, 2);
    VIEW_IDS.put(R.id.ct_21_constView, 4);
    VIEW_IDS.put(R.id.ct_21_lnrQrCode, 6);
    VIEW_IDS.put(R.id.ct_21_mainconstLay, 3);
    VIEW_IDS.put(R.id.ct_21_spinner, 5);
  }

  public QuestionQrRowBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
  }

  // Receives the views found once by mapBindings
  private QuestionQrRowBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The superclass receives slots 7, 2, 6 and 1 by position, so each cast must match the view
    // type at that slot.
    super(bindingComponent, root,
        (AppCompatTextView) bindings[7],
        (ConstraintLayout) bindings[2],
        (LinearLayout) bindings[6],
        (AppCompatTextView) bindings[1]);
    this.valueText.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 2 is the rebind-everything bit; the constructor's call replaces the initial -1 with it.
      dirtyFlags = 2L;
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
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final QuestionModel question = this.mQuestion;
    boolean questionRequired = false;
    String questionQuestionTitle = null;
    String questionQuestionTitleQuestionRequired = null;
    if ((dirtyFlags & 3L) != 0) {
      if (question != null) {
        // read question.required
        questionRequired = question.getRequired();
      }
      // Exactly one of bits 4 and 8 is added whenever this block runs, so the title block below
      // always follows it.
      if (questionRequired) {
        dirtyFlags |= 8L;
      } else {
        dirtyFlags |= 4L;
      }
    }
    // Mask 12 covers bits 4 and 8, so it is true only after the branch above has added one of
    // them.
    if ((dirtyFlags & 12L) != 0) {
      if (question != null) {
        // read question.questionTitle
        questionQuestionTitle = question.getQuestionTitle();
      }
      // Only the required case builds the starred form; for example, the title "Serial" gives
      // "Serial*".
      if ((dirtyFlags & 8L) != 0) {
        // read question.questionTitle + '*'
        questionQuestionTitleQuestionRequired = questionQuestionTitle + '*';
      }
    }
    // setFontStyle receives the model itself, which is null when no question has been set.
    if ((dirtyFlags & 3L) != 0) {
      MagnitudeModelsKt.setFontStyle(this.valueText, question);
      // Picks the starred or plain title according to required. With a null question, required is
      // false and the title is null, so the text is cleared.
      final String questionRequiredQuestionQuestionTitleQuestionRequired = (questionRequired) ? questionQuestionTitleQuestionRequired : questionQuestionTitle;
      TextViewBindingAdapter.setText(this.valueText, questionRequiredQuestionQuestionTitleQuestionRequired);
    }
  }

  @Override
  public final void setQuestion(final QuestionModel Question) {
    // The question is stored before the flag is raised, so the next executeBindings reads it.
    this.mQuestion = Question;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.question);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.question == variableId) {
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
