/*
 * A Task that runs a wrapped Runnable. The finally block calls afterTask on its context even when
 * the runnable throws, and the exception still propagates.
 */
package scheduler

import dispatch.DebugStrings

class RunnableTask(
    @JvmField val runnable: Runnable,
    submissionTime: Long,
    taskContext: TaskContext) : Task(submissionTime, taskContext) {
    override fun run() {
        try {
            runnable.run()
        } finally {
            taskContext.afterTask()
        }
    }

    override fun toString(): String {
        // The output lists the runnable's simple class name and hex address, then the submission
        // time and the context.
        return StringBuilder()
            .append("Task[").append(runnable.javaClass.simpleName).append('@').append(DebugStrings.hexAddress(runnable)).append(", ").append(submissionTime)
            .append(", ").append(taskContext)
            .append(']')
            .toString()
    }

}
