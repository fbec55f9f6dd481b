/*
 * Creates CompleterFuture values through createDeferredValue, each wrapping an EventDispatcher
 * built either from an OrderedExecutor, tag and function or from a coroutine context and
 * suspending block.
 */
package app.task2

import coroutines.TaskScope
import coroutines.TaskStart
import deferred.createDeferredValue
import app.store.EventDispatcher
import futures.CompleterFuture
import serial.OrderedExecutor
import kotlin.coroutines.CoroutineContext

abstract class TaskFactory {
    companion object {
        @JvmStatic
        fun OrderedExecutor.createTask(tag: String, fn: () -> Any?): CompleterFuture {
            return createDeferredValue(
                EventDispatcher(
                    this,
                    tag,
                    fn,
                    3
                )
            )
        }

        @JvmStatic
        fun createTaskFromContext(
            context: CoroutineContext,
            run: suspend (TaskScope) -> Any?
        ): CompleterFuture {

            // Uses the default start option; the block receives a TaskScope when it runs.
            val start = TaskStart.DEFAULT
            return createDeferredValue(EventDispatcher(context, start, run))
        }
    }
}
