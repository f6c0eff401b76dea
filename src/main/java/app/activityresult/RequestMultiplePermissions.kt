/*
 * Turns an array of permission names into a permission-request Intent and reads each name's grant
 * state back into a map. getSynchronousResult answers without starting anything when the input is
 * empty or every permission is already held, and returns null otherwise. In that case the request
 * goes through createIntent, and parseResult pairs each returned name with its grant code.
 */
package app.activityresult

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

/**
 * An [ResultContract] for making multiple permission requests.
 *
 * It takes an array of permission strings as an input, and outputs
 * a `Map<String,Boolean>`, where the map's key is the specific permission, and the map's value
 * is whether that permission was granted.
 */
class RequestMultiplePermissions :
    ResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {
    /**
     * The input array goes out unchanged under the permissions extra, and parseResult reads the
     * same key back from the result Intent.
     */
    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        // A cancelled or data-less result yields an empty map, not a map of false values.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return emptyMap()
        }
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        if (grantResults == null || permissions == null) {
            return emptyMap()
        }

        // zip stops at the shorter array, so names without a grant code are dropped; e.g. names
        // [CAMERA, RECORD_AUDIO] with codes [0, -1] give {CAMERA=true, RECORD_AUDIO=false}.
        return permissions.filterNotNull().zip(grantResults.map { it == PackageManager.PERMISSION_GRANTED }).toMap()
    }


    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): ResultContract.Wrapper<Map<String, Boolean>>? {
        if (input.isEmpty()) {
            return ResultContract.Wrapper(emptyMap())
        }

        // Every permission must already be granted; a single missing one makes the method return
        // null, and no partial map is built.
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        val output: MutableMap<String, Boolean> = mutableMapOf()
        if (allGranted) {
            for (permission in input) {
                output[permission] = true
            }
            return ResultContract.Wrapper(output)
        }
        return null
    }
}
