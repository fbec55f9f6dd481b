/*
 * Wraps a reference to one CustomizeCallbacks method, chosen by kind, and forwards its single
 * argument to it after casting that argument to the method's parameter type.
 */
package callbacks

import app.customize.CustomizeCallbacks
import app.customize.GrokCustomizationPresetId
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A one-argument function reference to a [CustomizeCallbacks] method, chosen by [kind]: 3
 * onEnabledSwitchChanged, 4 onPresetClicked, 5 onInstructionChanged.
 */
class FlowCollector2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The receiver must be a CustomizeCallbacks, or this cast throws ClassCastException.
        val callbacks = receiver as CustomizeCallbacks
        // Kind is only checked here, so an unknown kind fails on each call and not when the
        // reference is built.
        when (kind) {
            3 -> callbacks.onEnabledSwitchChanged(p1 as Boolean)
            4 -> callbacks.onPresetClicked(p1 as GrokCustomizationPresetId)
            5 -> callbacks.onInstructionChanged(p1 as String)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return Unit
    }
}
