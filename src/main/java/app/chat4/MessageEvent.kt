package app.chat4

import attachments.FileAttachment

/** Events from a response's content: its attachments, media players, cards and follow-ups. */
sealed class MessageEvent : MessageWrapper() {
    /** The photo viewer opened on [attachments] at [index]. */
    data class List(val index: Int, val attachments: kotlin.collections.List<FileAttachment>) : MessageEvent()

    /** An error to show. */
    data class Error(val error: String) : MessageEvent()
}

/** A media player in [item]'s response: retrying playback, failed or stopped. */
sealed class PlayerEvent : MessageEvent() {
    abstract val item: MessageUpdate

    data class Retry(override val item: MessageUpdate) : PlayerEvent()

    data class Fail(override val item: MessageUpdate) : PlayerEvent()

    data class Stop(override val item: MessageUpdate) : PlayerEvent()
}

/** A city named in [item]'s response tapped; [text] is the key of its entry. */
data class CityTextClicked(val text: String, val item: MessageUpdate) : MessageEvent()

/** A follow-up suggestion pressed. */
data class FollowUpClicked(val followUp: FollowUp) : MessageEvent()

/** [value] submitted through [element] of [messageItem]'s card. */
data class ActionHolder(val messageItem: MessageUpdate, val element: CardElement, val value: String) : MessageEvent()
