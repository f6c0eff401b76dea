package app.question.callbacks;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A Java interface, so that Kotlin implementations may take the views as nullable or not.
 */
public interface OptionViewBinder {
    /**
     * All three views are nullable; implementations must tolerate any of them missing.
     */
    void bindOptions(View con, AppCompatTextView txt, AppCompatTextView img);
}
