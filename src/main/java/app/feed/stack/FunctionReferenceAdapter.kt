/*
 * Adapts a bound function reference into a one-argument function; variant picks the behaviour and
 * each case casts the bound receiver to its own type. Variant 0 navigates the receiver's stack
 * with a ConfigTransformer for a DestinationConfig. Variant 1 passes an IndexValue's number to
 * IndexController.selectIndex. Any other variant routes a UiEvent to a handler of an
 * EventDispatcher. Every case returns Unit.
 */
package app.feed.stack

import controls.IndexController
import events.EventDispatcher
import events.UiEvent
import iterables.IterableLookup
import kotlin.jvm.internal.AdaptedFunctionReference
import com.arkivanov.decompose.router.stack.StackNavigator as ParentNavigator
import screens.DestinationConfig
import selection.HandlerSelection
import transforms.ConfigTransformer
import values.IndexValue

class FunctionReferenceAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val variant: Int
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (variant) {
            0 -> {
                val destination = p0 as DestinationConfig
                @Suppress("UNCHECKED_CAST")
                val navigator = this.receiver as ParentNavigator<Any>
                navigator.navigate(ConfigTransformer(destination, 13), StackChangeCallback(3))
            }
            1 -> {
                val index = (p0 as IndexValue).value
                (this.receiver as IndexController).selectIndex(index)
            }
            else -> {
                val event = p0 as UiEvent
                val dispatcher = this.receiver as EventDispatcher
                val handler = IterableLookup.pick(dispatcher.handlers)
                // When no handler is picked, the event is dropped. Otherwise the selection is
                // recorded before the handler runs.
                if (handler != null) {
                    dispatcher.activeSelection = HandlerSelection(event, handler)
                    handler.handle(event)
                }
            }
        }
        return Unit
    }
}
