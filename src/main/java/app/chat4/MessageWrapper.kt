package app.chat4

import app.login.LoginRedirectSource
import attachments.FileAttachment

/**
 * An event of the chat screen, handled by [ChatEventHandler.handleEvent]. A message's own actions
 * carry the row they act on ([MessageUpdate]); [MessageEvent] groups the events that come from a
 * response's content (its attachments, cards, citations and follow-ups). The chat page hands them on to the handler.
 */
sealed class MessageWrapper : ai.x.grom.chat.GrokChatComponent.ChatEvent {
    /** The rate-limit notice's upgrade button. */
    object RateLimit : MessageWrapper()

    /** Retry of the last message after an error. */
    object Retry : MessageWrapper()

    /** The rate-limit notice of [item] was shown. */
    data class Item(val item: MessageUpdate) : MessageWrapper()

    /** A response's action bar: copy, regenerate, share, feedback. */
    sealed class Copy : MessageWrapper()

    data class CopyText(val item: MessageUpdate) : Copy()

    data class Regenerate(val item: MessageUpdate) : Copy()

    data class Share(val item: MessageUpdate, val conversationId: String?) : Copy()

    /** A null [feedback] clears the message's earlier feedback. */
    data class Feedback(val item: MessageUpdate, val feedback: ResponseFeedback?) : Copy()

    /** The user message's attachments and its expand, remove and copy actions. */
    sealed class Photo : MessageWrapper()

    data class PhotoList(val index: Int, val attachments: List<FileAttachment>) : Photo()

    data class PhotoRemove(val item: MessageUpdate) : Photo()

    data class PhotoToggle(val item: MessageUpdate) : Photo()

    data class PhotoSave(val item: MessageUpdate) : Photo()

    /** The error notice dismissed. */
    object Dismiss : MessageWrapper()

    /** A scheduled task of the conversation opened. */
    data class Task(val task: Any) : MessageWrapper()

    /** The access-denied dialog's request-access button for [conversationId]. */
    data class Access(val conversationId: String) : MessageWrapper()

    /** A new chat. */
    object Clear : MessageWrapper()

    /** The share-request dialog's share button for [conversationId]. */
    data class ShareRequest(val conversationId: String) : MessageWrapper()

    /** An error notice's sign-in button; [source] tells the sign-in where it was asked from. */
    data class Other(val source: LoginRedirectSource) : MessageWrapper()
}
