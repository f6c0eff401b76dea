/*
 * Forwards each invocation to the wrapped (View) -> Unit handler.
 */
package app.activitylist

import android.view.View

class ViewClickListener(val handler: (View) -> Unit) :
    ((View) -> Unit) {

    override fun invoke(view: View) {
        handler.invoke(view)
    }
}
