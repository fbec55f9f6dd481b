package app.permissions

import app.coroutines.StateHolder
import kotlinx.coroutines.CompletableDeferred

/**
 * The answer to a pending permission request: kind 0 approves and any other kind denies. Either
 * clears the holder's request and gives the waiting caller true (approved) or false.
 */
class PermissionAction(
    private val holder: StateHolder,
    private val waiter: CompletableDeferred<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        holder.state.value = null
        waiter.complete(kind == 0)
    }
}
