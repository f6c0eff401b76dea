package app.activityresult

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

class StartActivityForResultContract :
    ResultContract<Intent, ActivityResult>() {
    /**
     * The given intent is launched unchanged, and parseResult keeps the raw code and data.
     */
    override fun createIntent(context: ComponentActivity, input: Intent) = input

    override fun parseResult(resultCode: Int, intent: Intent?) =
        ActivityResult(resultCode, intent)

}
