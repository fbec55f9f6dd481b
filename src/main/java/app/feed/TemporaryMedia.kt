package app.feed

/**
 * Media attached to the imagine prompt for one prompt only ([isTemporary]): it is cleared when the
 * prompt field is left. It can be sent once it is [ready].
 */
data class TemporaryMedia(val isTemporary: Boolean, val ready: Boolean) : MediaType {
    override fun isSendEnabled(): Boolean = ready
}
