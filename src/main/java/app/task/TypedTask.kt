package app.task

/**
 * Declares one method, run, which carries out the task when called.
 */
interface TypedTask<T> {
    fun run()
}
