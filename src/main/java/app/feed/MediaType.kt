package app.feed

/** The media attached to the imagine prompt. */
interface MediaType {
    /** Whether the prompt may be sent with this media attached. */
    fun isSendEnabled(): Boolean
}
