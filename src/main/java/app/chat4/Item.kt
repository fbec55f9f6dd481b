package app.chat4

import chatui.AnimationKind

/**
 * An image the response is generating, as it streams in: its [id], its picture ([image]), its
 * address ([text], empty until known), how far it got ([percentage], 0 to 1), whether it is done
 * or was moderated, how it appears, and the state it had before the last update ([previous]).
 */
data class Item(
    val image: ImageAttachment? = null,
    val id: String,
    val text: String = "",
    val percentage: Float = 0f,
    val is_complete: Boolean = false,
    val is_moderated: Boolean = false,
    val animation_kind: AnimationKind = AnimationKind.FADE_IN,
    val previous: Item? = null,
)
