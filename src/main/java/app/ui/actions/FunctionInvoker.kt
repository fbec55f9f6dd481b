package app.ui.actions

import app.feed.CloseRequested
import app.feed.FeedbackSheetDismissed

/** Calls an event function with a fixed event: kind 7 asks to close the screen, kind 8 closes the feedback sheet. */
class FunctionInvoker(private val function: Function1<Any?, Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> function(CloseRequested)
            8 -> function(FeedbackSheetDismissed)
            else -> throw IllegalStateException("no action of kind $kind")
        }
    }
}
