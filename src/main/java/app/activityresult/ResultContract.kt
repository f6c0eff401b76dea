package app.activityresult

import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * Describes how an activity is started for a typed input and how its result is turned
 * into a typed output.
 *
 * @param I the type of input
 * @param O the type of output - this is the return value of [parseResult]
 *
 */
abstract class ResultContract<I, O> {
    /**
     * Creates the [Intent] that starts the target activity.
     *
     * @param context Context that can be used to create the intent
     * @param input Input that describes what is requested
     */
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * Converts the result received from the started activity to an output typed result.
     *
     * @param resultCode result code returned by the started activity
     * @param intent Intent returned by the started activity - this may be null
     * @return Typed result of output
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Wrapper object for a result that is available without starting an activity.
     */
    class Wrapper<T>(val value: T)

    /**
     * Returns the result right away when no activity needs to be started, or null otherwise.
     * The default implementation always returns null.
     */
    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): Wrapper<O>? {
        /**
         * Null means no result is ready yet and the activity built by createIntent must be
         * started. Subclasses override this to answer directly, for example when nothing needs to
         * be asked.
         */
        return null
    }
}
