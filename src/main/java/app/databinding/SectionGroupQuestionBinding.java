/*
 * Abstract base for a group-question row binding. It keeps five views as final fields plus the
 * GroupQuestionModel variable, and leaves setSectionGroupQuestion() to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.data.GroupQuestionModel;

public abstract class SectionGroupQuestionBinding extends ViewDataBinding {
   protected GroupQuestionModel sectionGroupQuestion;
   public final AppCompatTextView firstTextView;
   public final ConstraintLayout rootLayout;
   public final RecyclerView recyclerView;
   public final AppCompatTextView secondTextView;
   public final AppCompatTextView rowTxtRemove;

   public SectionGroupQuestionBinding(
      View root, AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatTextView rowTxtRemove, ConstraintLayout rootLayout, RecyclerView recyclerView, Object component
   ) {
      // The 0 tells the framework that this binding observes no local fields. The component is
      // passed first here, although it is this constructor's last parameter.
      super(component, root, 0);
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
      this.rowTxtRemove = rowTxtRemove;
      this.rootLayout = rootLayout;
      this.recyclerView = recyclerView;
   }

   public abstract void setSectionGroupQuestion(GroupQuestionModel sectionGroupQuestion);
}
