package app.span

/** Which prompt is selected; [DEFAULT] until one is chosen. */
enum class PromptSelection { DEFAULT }
