/*
 * A task context that reports a fixed mode and does nothing after each task.
 */
package scheduler

class SimpleTaskContext(val mode: Int) : TaskContext {
    override fun taskMode(): Int
        = mode

    override fun afterTask() {}
}
