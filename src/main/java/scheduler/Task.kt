/*
 * A Runnable base with a submission time and a context; the no-argument form uses 0 and the
 * non-blocking context.
 */
package scheduler

abstract class Task(@JvmField var submissionTime: Long, @JvmField var taskContext: TaskContext) : Runnable {
    constructor() : this(0, SchedulerConfig.nonBlockingContext)
}
