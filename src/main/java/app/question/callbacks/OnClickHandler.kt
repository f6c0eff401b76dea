/*
 * Declares the single no-argument callback that click handlers implement.
 */
package app.question.callbacks

interface OnClickHandler {
    fun onClick()
}
