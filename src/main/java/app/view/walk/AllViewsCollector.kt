package app.view.walk

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

class AllViewsCollector(private val view: View) {
    // Yields the view itself, then every view below it when it is a group.
    suspend fun SequenceScope<View>.collectViews() {
        // Yielding the root first guarantees a caller that stops early still sees it.
        yield(view)
        if (view is ViewGroup) {
            // descendants walks every depth, not only direct children.
            yieldAll(view.descendants.iterator())
        }
    }
}
