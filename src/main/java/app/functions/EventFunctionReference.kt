package app.functions

import app.imagine.feed.VideoComponent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a screen component's event function, as the screen remembers it: kind 2 is
 * [VideoComponent.onEvent] of [receiver].
 */
class EventFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(event: Any?): Any? {
        when (kind) {
            2 -> (boundReceiver as VideoComponent).onEvent(event)
            else -> throw IllegalStateException("no event function of kind $kind")
        }
        return Unit
    }
}
