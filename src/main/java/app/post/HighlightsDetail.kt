package app.post

import app.data.result.UiDataResult
import app.gallery.NavArgs
import kotlinx.coroutines.flow.StateFlow

/** The highlights story detail screen: its story (loading, shown, or failed) and what the user does on it. */
interface HighlightsDetail {
    /** The story and, once loaded, its source posts ([State] in a success). */
    val state: StateFlow<UiDataResult<*>>

    /** A follow-up question about the story was tapped: it becomes the chat's prompt. */
    fun onFollowupClicked(query: String)

    /** The detail is closed. */
    fun onClose()

    /** The story's link is shared. */
    fun onShare()

    /** A link in the story asks to open [args]. */
    fun onNavigate(args: NavArgs)
}
