/*
 * Runs one key's sync work as two concurrent tasks in a TaskScope. Both tasks get the coordinator,
 * source, key and the same sharedRef object, jobRef goes only to the launched task and listener
 * only to the async one.
 */
package app.sync.coroutines

import kotlin.jvm.internal.Ref

import listeners.SyncListener
import sources.SyncSource
import tasks.TaskBuilders
import tasks.TaskScope

class ParallelJobLambda(
    val coordinator: SyncCoordinator,
    val jobRef: Ref.ObjectRef<Any?>,
    val source: SyncSource,
    val sharedRef: Ref.ObjectRef<Any?>,
    val key: String,
    val listener: SyncListener,
) {
    // Starts both tasks at once, waits for the launched one, then returns the other's result.
    suspend operator fun TaskScope.invoke(): Any? = run {
        val launcher = TaskBuilders.launch(this, null, null, SearchPanelKt(coordinator, jobRef, source, sharedRef, key, null), 3)
        val loader = TaskBuilders.async(this, null, null, ConversationComponent(coordinator, key, sharedRef, source, listener, null), 3)
        // Joining first means the loader's result is returned only after the launched task has
        // finished, even if the loader completes sooner.
        launcher.join()
        loader.await()
    }
}
