/*
 * Routes each received value by kind: it resumes a waiting continuation, hands a load status to
 * the billing logger, notifies every listener waiting in the load registry under a key, completes
 * an event holder's deferred with an envelope, or forwards the value to a wrapped listener.
 */
package app.media2

import app.billing.events.BillingEventLogger
import app.loading.LoadRegistry
import app.loading.LoadStatus
import app.media.events.EventEnvelope
import app.media.events.EventPayload
import app.media.holder.EventHolder
import app.runtime.tasks.TaskResult
import app.util.ValueListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred

class CallbackDispatcher(var target: Any?, val kind: Int) : ValueListener {
    /**
     * Kind 4 falls through to the final branch with a null target, so accept throws until target
     * is assigned.
     */
    constructor() : this(null, 4)

    override fun accept(r: Any?) {
        when (kind) {
            0 -> (target as CancellableContinuation<TaskResult?>).resume(r as TaskResult?)
            1 -> {
                // A null status becomes LoadStatus(-3) before it is dispatched.
                val result = r as LoadStatus? ?: LoadStatus(-3)
                (target as BillingEventLogger).dispatchResult(result)
            }

            2 -> {
                val status = r as LoadStatus?
                // Take the waiting listeners out under the lock, then notify them outside of it
                val waiting = synchronized(LoadRegistry.lock) {
                    val listeners = LoadRegistry.listeners
                    // Target is the registry key; when nothing is registered under it, accept
                    // returns without notifying anyone.
                    val list = listeners.get(target as String) as ArrayList<*>? ?: return
                    listeners.remove(target as String)
                    list
                }
                // The entry was removed under the lock, so a later accept for the same key finds
                // nothing and returns.
                for (i in 0 until waiting.size) {
                    (waiting[i] as ValueListener).accept(status)
                }
            }

            3 -> {
                val payload = r as EventPayload
                val holder = target as EventHolder
                (holder.queue as CompletableDeferred<EventEnvelope>).complete(EventEnvelope(payload, ArrayList()))
            }

            else -> (target as ValueListener? ?: throw NullPointerException("Listener is not set.")).accept(r)
        }
    }
}
