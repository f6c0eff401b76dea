/*
 * A singleton executor and dispatcher that forwards every dispatch and execute call to dispatcher,
 * which is chosen once when the class initializes. dispatcher is DefaultDispatcher itself, or a
 * LimitedParallelismDispatcher around it when the resolved parallelism is below
 * SchedulerConfig.maxPoolSize. close always throws.
 */
package scheduler

import androidx.activity.o
import concurrent.LimitedParallelismDispatcher
import concurrent.SystemInfo
import context.DispatchContext
import context.EmptyDispatchContext
import app.db.ContactDbHelper
import dispatch.Dispatcher
import dispatch.ExecutorDispatcher
import java.util.concurrent.Executor

object IoDispatcher : ExecutorDispatcher(), Executor {
    @JvmField
    val dispatcher: Dispatcher

    init {
        val defaultDispatcher = DefaultDispatcher
        var limited: Dispatcher = defaultDispatcher
        val processors = SystemInfo.availableProcessors
        // The default passed to o.Y is the larger of 64 and the processor count: 8 processors give
        // 64, and 96 give 96.
        val parallelism = o.Y("kotlinx.coroutines.io.parallelism", if (64 >= processors) 64 else processors, 0, 0, 12)
        ContactDbHelper.checkParallelism(parallelism)
        // Only wrap when the limit is below the scheduler's pool size
        if (parallelism < SchedulerConfig.maxPoolSize) {
            ContactDbHelper.checkParallelism(parallelism)
            limited = LimitedParallelismDispatcher(defaultDispatcher, parallelism)
        }
        dispatcher = limited
    }

    override fun close() {
        throw IllegalStateException("Cannot be invoked on Dispatchers.IO")
    }

    override fun dispatch(context: DispatchContext, runnable: Runnable) = dispatcher.dispatch(context, runnable)

    override fun execute(runnable: Runnable)
        = dispatch(EmptyDispatchContext, runnable)

    override fun toString(): String = "Dispatchers.IO"
}
