package app.navigation

import app.conversations.ConversationSelector
import app.gallery.NavArgs

/** Where the shared-conversation screen leads: back, to the attachment viewer, or on to the chat. */
interface DorvoTraNavigation {
    /** The chat that a continued conversation opens in. */
    val continueAction: ContinueTarget

    fun dismissAction()

    fun navigate(args: NavArgs)

    /** Holds the chat side ([input]) that continuing a shared conversation hands over to. */
    class ContinueTarget(val input: ConversationSelector)
}
