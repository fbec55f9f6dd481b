/*
 * Wraps one of eight fixed navigation calls as a no-argument function, picked by kind at
 * invocation, so one class can serve several navigation callbacks. The receiver is stored untyped
 * and cast in each branch, so it must match the type that kind expects.
 */
package app.customize

import app.action.ActionFactory
import app.action.ActionKey
import app.conversation.ConversationListAction
import app.conversation.ConversationListEvent
import app.feed.stack.PopTopTrimmer
import app.feed.stack.StackChangeCallback
import app.grok.nav.ParentNavigator
import com.arkivanov.decompose.router.slot.SlotNavigation

internal class NavigationAction(
    private val receiver: Any,
    val kind: Int,
) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kinds 0 to 2, and any value outside 0 to 6, cast to SlotNavigation; kinds 3 to 6 cast to
        // ParentNavigator. A mismatch throws ClassCastException here, not at construction, and the
        // SlotNavigation type argument is never checked at runtime because of erasure.
        when (kind) {
            0 -> (receiver as SlotNavigation<Any>).navigate(DorvoTraResponse.emptyConfig, EntitySpan(6))
            1 -> (receiver as SlotNavigation<Any>).navigate(ActionKey.emptyConfig, ActionFactory(0))
            2 -> (receiver as SlotNavigation<Any>).navigate(ActionKey.clearedConfig, ActionFactory(3))
            3 -> (receiver as ParentNavigator).navigate(PopTopTrimmer.trimSingleA, StackChangeCallback(0))
            4 -> (receiver as ParentNavigator).navigate(PopTopTrimmer.trimSingleB, StackChangeCallback(10))
            5 -> (receiver as ParentNavigator).navigate(PopTopTrimmer.trimSingleC, StackChangeCallback(15))
            6 -> (receiver as ParentNavigator).navigate(PopTopTrimmer.trimSingleD, StackChangeCallback(18))
            else -> (receiver as SlotNavigation<Any>).navigate(ConversationListEvent.emptyConfig, ConversationListAction(0))
        }
    }
}
