package app.ui.pager

import app.chat2.ChatEvent
import app.gallery.NavArgs

/**
 * The screen that shows a child page (such as a highlights story's detail): the chat the page's
 * prompts go to, the events the page sends to the screen, and where its links are opened.
 */
interface ScreenHost {
    /** The chat of the screen, which takes the page's prompts; null when the screen has none. */
    fun chatViewModel(): ChatEventSink?

    /** Where the page's screen events go. */
    val events: ScreenEvents

    /** Where the page's links are opened. */
    val navigation: ScreenNavigation
}

/** A chat that takes events (a prompt to fill in). */
fun interface ChatEventSink {
    fun dispatch(event: ChatEvent)
}

/** Takes a page's [ScreenEvent]s with their [ScreenAction]. */
fun interface ScreenEvents {
    fun send(event: ScreenEvent, action: ScreenAction)
}

/** Opens what a page's link names. */
fun interface ScreenNavigation {
    fun handler(args: NavArgs)
}

/** An event a page sends to the screen showing it. */
object ScreenEvent

/** What the screen is to do on a [ScreenEvent]: [kind] 1 closes the page. */
data class ScreenAction(val kind: Int) {
    companion object {
        /** The page is done: the screen closes it. */
        const val CLOSE = 1
    }
}
