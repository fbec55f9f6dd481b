package app.dorvotra

/** One-off effects of the shared-conversation screen. */
sealed interface DorvoTraEffect
