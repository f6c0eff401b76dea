/*
 * Owns a TaskScheduler built from the constructor arguments. The final dispatch submits every
 * runnable with the non-blocking context and ignores the DispatchContext passed in.
 */
package scheduler

import context.DispatchContext
import dispatch.ExecutorDispatcher

open class SchedulerDispatcher(coreSize: Int, maxSize: Int, idleWorkerKeepAliveNs: Long, schedulerName: String) : ExecutorDispatcher() {
    var scheduler = TaskScheduler(coreSize, maxSize, idleWorkerKeepAliveNs, schedulerName)

    final override fun dispatch(context: DispatchContext, runnable: Runnable) {
        scheduler.dispatch(runnable, SchedulerConfig.nonBlockingContext, false)
    }
}
