package screen

import app.ui.pager.PagerEvent

/** Receives the events of a pager. */
fun interface EventCallback {
    fun onEvent(pagerEvent: PagerEvent)
}
