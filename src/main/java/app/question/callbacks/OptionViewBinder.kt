package app.question.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

interface OptionViewBinder {
    /**
     * All three views are nullable; implementations must tolerate any of them missing.
     */
    fun bindOptions(
        con: View?,
        txt: AppCompatTextView?,
        img: AppCompatTextView?
    )
}
