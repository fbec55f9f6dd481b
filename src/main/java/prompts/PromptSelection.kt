package prompts

/** A prompt selection that applies from [minLevel] up; [LEVELS] lists them by rising level. */
enum class PromptSelection(@JvmField val minLevel: Int) {
    DEFAULT(0);

    companion object {
        @JvmField
        val LEVELS: List<PromptSelection> = entries.sortedBy { it.minLevel }
    }
}
