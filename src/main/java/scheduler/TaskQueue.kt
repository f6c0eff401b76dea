/*
 * A ConcurrentQueue of Task with no members of its own.
 */
package scheduler

import concurrent.ConcurrentQueue

class TaskQueue : ConcurrentQueue<Task>()
