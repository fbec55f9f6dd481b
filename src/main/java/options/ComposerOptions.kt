package options

/**
 * How the chat's prompt field behaves: the most lines it grows to, and whether a prompt can be
 * sent now (not while an answer is still streaming).
 */
class ComposerOptions(val maxLines: Int = 6, val canSend: Boolean = true)
