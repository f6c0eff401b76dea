/*
 * Abstract base for suspending collection of nullable items and for view binding.
 */
package app.sequence

import android.view.View

abstract class ViewCollectorBase<T> {
    abstract suspend fun collect(iterator: MutableIterator<T?>): Unit

    abstract suspend fun createBinding(view: View)
}
