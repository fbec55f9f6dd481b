package app.feed

/** What the feed's prompt field currently sends. */
interface PromptState {
    val isSendEnabled: Boolean

    /** True when the prompt offers a choice of video lengths. */
    fun hasVariant(): Boolean = false
}
