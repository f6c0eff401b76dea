/*
 * Finishes the Recent tab's activity when the alert answers with a positive view; callbacks
 * without one do nothing.
 */
package app.contact

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.question.callbacks.OptionViewBinder

class FinishActivityClickListener(private val fragment: RecentContactFragment) : OptionViewBinder {
    override fun bindOptions(view: View, positiveView: AppCompatTextView?, negativeView: AppCompatTextView?) {
        if (positiveView  != null)
            fragment.mActivity!!.finish()
    }
}
