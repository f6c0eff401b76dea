/*
 * Passes a caller-built Intent through unchanged and wraps the returned code and data in an
 * ActivityResult.
 */
package app.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class StartActivityForResultContract :
    ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent) = input

    override fun parseResult(resultCode: Int, intent: Intent?) =
        ActivityResult(resultCode, intent)

}
