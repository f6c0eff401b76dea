/*
 * Opens the establishment chooser only when there is something to choose. The list comes from
 * h_2.n for the fragment's establishmentType: null or empty does nothing, and one entry shows the
 * one_establishment toast. Two or more entries open CommonActivity as a single-selection
 * change-establishment page, whose result returns through establishmentLauncher.
 */
package app.pelrelin.handlers

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.constants.AppConstants
import com.app.magnitudegoldkotlin.ui.CommonActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.R
import com.microsoft.identity.common.java.util.h_2

class EstablishmentClickHandler(private val fragment: PelreLinFragment): (View)->Unit {
    override fun invoke(view: View) {
        val establishments = h_2.n(fragment.establishmentType)
        if (establishments != null && establishments.size > 0) {
            if (
                establishments.size == 1
            ) {
                Toast.makeText(
                    fragment.mActivity,
                    fragment.getString(R.string.one_establishment),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val intent = Intent(fragment.mActivity, CommonActivity::class.java)
                intent.putExtra(AppConstants.intentPageName, AppConstants.captureKey)
                // For example, with three entries the chooser opens with total page 0, the current
                // establishId and single selection turned on.
                intent.putExtra(AppConstants.intentTotalPage, 0)
                intent.putExtra(AppConstants.intentEstablishId, fragment.establishId)
                intent.putExtra(AppConstants.intentSingleSelection, true)
                intent.putExtra(AppConstants.intentModuleName, AppConstants.changeEstablishmentKey)
                fragment.establishmentLauncher.launch(intent)
            }
        }

    }
}
