/*
 * Callback contract through which a view routes clicks on its children.
 */
package components

import android.view.View

/**
 * A view that handles clicks on its own child views.
 */
interface ClickHandlerView {
    fun onViewClicked(view: View)
}
