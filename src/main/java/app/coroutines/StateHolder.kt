/*
 * Holds one MutableStateFlow that carries either a StoreState or a PermissionRequest. setState
 * merges a new StoreState into the current one by type and rank. updateValue installs a
 * PermissionRequest, invokes the task of the request it replaced, and suspends until its waiter
 * completes.
 */
package app.coroutines

import app.permissions.PermissionAction
import app.permissions.PermissionRequest
import app.task.TaskRunner
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update

class StateHolder(
    flag: Int,
) {

    @JvmField
    val state: MutableStateFlow<Any?> = when (flag) {
        // Flag 1 starts the flow at null; any other flag starts it at InitialState.
        1 -> MutableStateFlow<Any?>(null)
        else -> MutableStateFlow<Any?>(InitialState)
    }

    fun getState(): StoreState {
        return state.value as StoreState
    }

    fun getStateFlow(): MutableStateFlow<Any?> {
        return state
    }

    suspend fun updateValue(transform: Any?): Any? {
        val waiter = CompletableDeferred<Any?>()
        // The same waiter backs both actions and the task, so await returns whatever first
        // completes it.
        val oldValue = state.getAndUpdate { current ->
            PermissionRequest(
                permission = transform,
                approve = PermissionAction(this, waiter, 0),
                deny = PermissionAction(this, waiter, 1),
                task = TaskRunner(waiter, 5),
            )
        } as PermissionRequest?
        oldValue?.task?.invoke()
        return waiter.await()
    }

    fun setState(newState: StoreState) {
        // A closed or initial state is replaced outright. An active state is replaced only by a
        // higher rank, so rank 3 replaces rank 2 but rank 2 does not. A finished state is kept.
        state.update { current ->
            when (val old = current as StoreState) {
                is ClosedState, InitialState -> newState
                is ActiveState -> if (newState.rank > old.rank) newState else old
                is FinishedState -> old
            }
        }
    }
}
