/*
 * Sends every runnable to the shared scheduler with the blocking task context, ignoring the
 * DispatchContext passed in.
 */
package scheduler

import context.DispatchContext
import dispatch.Dispatcher

object DefaultDispatcher : Dispatcher() {
    override fun dispatch(context: DispatchContext, runnable: Runnable) {
        Schedulers.schedulerDispatcher.scheduler.dispatch(runnable, SchedulerConfig.blockingContext, false)
    }
}
