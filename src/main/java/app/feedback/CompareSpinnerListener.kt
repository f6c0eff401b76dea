/*
 * Writes the chosen comparison into the fragment's shared advanceFilter at the moment the user
 * picks it. The filter therefore already holds comparedID, and pIId for positions 1 and 2, when
 * the fragment applies it.
 */
package app.feedback

import android.view.View
import android.widget.AdapterView
import app.constants.AppConstants

/**
 * The PI compare spinner of the advanced filter. Positions 0, 1 and 2 are "equal to", "not equal
 * to" and "between" (comparedID 1, 2 and 7); only "between" shows the second value. Apply sets
 * piId for position 0 itself, from whether a value was typed.
 */
class CompareSpinnerListener(private val fragment: AdvanceFilterDialogFragment) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val filter = fragment.advanceFilter
        when (position) {
            // Only comparedID changes here, so pIId keeps whatever an earlier pick stored.
            0 -> filter.comparedID = 1
            1 -> {
                filter.comparedID = 2
                filter.pIId = AppConstants.PI_SECOND_ID
            }
            else -> {
                filter.comparedID = 7
                filter.pIId = AppConstants.PI_THIRD_ID
            }
        }
        // GONE, rather than INVISIBLE, means the hidden field takes no space in the layout.
        fragment.getBinding().compareValue2Et.visibility = if (position == 2) View.VISIBLE else View.GONE
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
