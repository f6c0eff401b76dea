/*
 * Builds a dialog with no title that cannot be cancelled. It plays a scale animation on its
 * progress image using a stepped interpolator, over a transparent window background.
 */
package app.constants

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.talvatec.R

class ProgressDialog internal constructor(context: Context?) : Dialog(
    context!!
) {
    var message = ""

    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.kcs_progress_dialog)
        setCancelable(false)

        val imageView: AppCompatImageView = findViewById<AppCompatImageView>(R.id.dialogProgressBar)!!
        val an = AnimationUtils.loadAnimation(this.context, R.anim.scale)
        an.duration = 1000
        imageView.startAnimation(an)
        // StepInterpolator makes the scale advance in eight discrete jumps instead of smoothly.
        an.interpolator = StepInterpolator()

        val tv: AppCompatTextView = findViewById<AppCompatTextView>(R.id.kcs_customdialog_txtMessage)!!
        tv.visibility = View.GONE
        tv.setPadding(0, 5, 0, 0)
        // message is read here during init, while it is still empty; assigning it later does not
        // update this hidden text view.
        tv.text = message

        // With a transparent window background, only the layout's own content is visible.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
