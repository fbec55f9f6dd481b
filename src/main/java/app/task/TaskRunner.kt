package app.task

import kotlinx.coroutines.Job

/**
 * A task chosen by [kind]. Kind 5 is run when a pending request is replaced by a newer one: it
 * cancels the replaced request's wait.
 */
class TaskRunner(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> {
            (target as Job).cancel()
            Unit
        }
        else -> throw IllegalArgumentException("task kind $kind is not in the build")
    }
}
