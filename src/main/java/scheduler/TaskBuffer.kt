/*
 * A ring of 128 task slots addressed by two ever-growing counters, producerIndex and
 * consumerIndex. Each counter is masked with 127 to pick a slot and is updated through the
 * companion's field updaters. add writes at the producer end and poll claims from the consumer
 * end. stealAt clears one chosen slot directly, so poll can land on a slot that is already empty.
 * blockingTasksInBuffer counts buffered mode-1 tasks, rising in add and falling whenever poll or
 * stealAt removes one.
 */
package scheduler

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class TaskBuffer {
    @Volatile
    private var lastScheduledTask: Any? = null
    @JvmField
    val buffer = AtomicReferenceArray<Task>(128)
    @Volatile
    private var producerIndex = 0
    @Volatile
    private var consumerIndex = 0
    @Volatile
    private var blockingTasksInBuffer = 0

    /**
     * Retrieves the next task from the buffer, if any
     */
    fun poll(): Task? {
        while (true) {
            val tail = consumerIndexUpdater.get(this)
            if (tail - producerIndexUpdater.get(this) == 0) return null
            // Equal counters mean the buffer is empty. Otherwise the counter wraps to a slot, so
            // tail 130 gives slot 2.
            val index = tail and 0x7f
            if (consumerIndexUpdater.compareAndSet(this, tail, tail + 1)) {
                val element = buffer.getAndSet(index, null) ?: continue // Element could've been stolen, retry
                if (element.taskContext.taskMode() == 1) blockingTasksUpdater.decrementAndGet(this)
                return element
            }
        }
    }

    /**
     * Takes the task at index [stealingTaskMode] if its blocking flag equals [stolenTaskRef]
     * @return the taken task, or null if there was none or another thread took it
     */
    fun stealAt(stealingTaskMode: Int, stolenTaskRef: Boolean): Task? {
        val index = stealingTaskMode and 0x7f
        val task = buffer[index]
        if (task != null) {
            val mode = task.taskContext.taskMode()
            if ((mode == 1) == stolenTaskRef) {
                var stolen = false
                // The exchange is retried only while the slot still holds this same task; once
                // another thread has changed it, null is returned.
                do {
                    if (buffer.compareAndSet(index, task, null)) {
                        stolen = true
                        break
                    }
                } while (buffer[index] === task)
                if (stolen) {
                    if (stolenTaskRef) {
                        blockingTasksUpdater.decrementAndGet(this)
                    }
                    return task
                }
                return null
            }
        }
        return null
    }

    /**
     * Tries to add element to buffer. It may fail only if the queue is overflown
     */
    fun add(task: Task): Task? {
        // A gap of 127 between the counters counts as full, and the task is handed back to the
        // caller; producer 200 with consumer 73 is one such case.
        val skipUpdateProducerIndex = producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127
        // Failed to add
        if(skipUpdateProducerIndex) {
            return task
        }

        if(task.taskContext.taskMode() == 1) {
            blockingTasksUpdater.incrementAndGet(this)
        }

        val mask = 128 - 1
        val producerIndex = producerIndexUpdater.get(this)
        // A slot can still hold a task after poll has advanced consumerIndex but before its
        // getAndSet clears it, so the writer yields until the slot is empty.
        while(buffer[producerIndex and mask] != null)
        {
            Thread.yield()
        }

        // The slot is filled before producerIndex advances, so a poller that sees the new count
        // finds the task in place; returning null tells the caller the task was accepted.
        buffer.lazySet(producerIndex and mask, task)
        producerIndexUpdater.incrementAndGet(this)

        return null
    }

    companion object {
        @JvmField
        val lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(TaskBuffer::class.java, Any::class.java, "lastScheduledTask")

        @JvmField
        val producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer::class.java, "producerIndex")

        @JvmField
        val consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer::class.java, "consumerIndex")

        @JvmField
        val blockingTasksUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer::class.java, "blockingTasksInBuffer")
    }

}
