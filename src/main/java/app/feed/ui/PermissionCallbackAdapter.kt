/*
 * Adapts a reflected function into a one-argument callback, wrapping the incoming value according
 * to kind before invoking it. Kind 0 wraps a ResultEvent in OnActionRequirementEvent, and kind 1
 * wraps an ActionRequirementEvent in OnActionRequirementEvent. Any other kind wraps a ResultEvent
 * in ErrorEvent2.
 */
package app.feed.ui

import app.feed.OnActionRequirementEvent
import app.feed.ErrorEvent2
import app.feed.ResultEvent
import app.feed.ActionRequirementEvent
import kotlin.reflect.KFunction

class PermissionCallbackAdapter(
    private val callback: KFunction<*>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> (callback as Function1<Any?, Unit>).invoke(OnActionRequirementEvent(event as ResultEvent))
            1 -> (callback as Function1<Any?, Unit>).invoke(OnActionRequirementEvent(event as ActionRequirementEvent))
            else -> (callback as Function1<Any?, Unit>).invoke(ErrorEvent2(event as ResultEvent))
        }
    }
}
