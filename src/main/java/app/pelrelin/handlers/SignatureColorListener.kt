/*
 * Sets the signature pad's pen to the colour chosen in the colour chooser, using the chosen
 * position as an index into the activity's colors.
 */
package app.pelrelin.handlers

import app.databinding.SignaturePadBinding
import com.app.magnitudegoldkotlin.ui.pelrelin.SignatureActivity

class SignatureColorListener(private val activity: SignatureActivity) :
    ColorChooserAdapter.ColorSelectListener {

    override fun onColorSelected(pos: Int) {
        val binding = activity.binding as SignaturePadBinding
        binding.signaturePad.setPenColor(activity.colors[pos])
    }
}
