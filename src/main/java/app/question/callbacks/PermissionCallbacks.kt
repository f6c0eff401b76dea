/*
 * Two argument-free callbacks through which a page hands control back to whatever implements them;
 * neither returns a result.
 */
package app.question.callbacks

/**
 * Implemented by the feedback detail pager for its pages: a page asks to drop itself after its
 * report was deleted, or to rebuild all pages after a failed load.
 */
interface PermissionCallbacks {
    fun removeCurrentItem()

    fun initViewPager()
}
