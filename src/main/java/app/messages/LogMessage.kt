package app.messages

/** A voice session log line, built only when it is written; [kind] says which. */
class LogMessage(private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        11 -> "connect: the voice config could not be loaded"
        12 -> "Failed to send chat message"
        else -> "Voice session message $kind"
    }
}
