package app.state

import app.audio.AudioLevel
import app.span.PromptSelection

/** One value of the history events state ([StateHolder]): the span's ends, the prompt selection and the audio level. */
data class EntitySpan(
    val start: Any?,
    val end: Any?,
    val selection: PromptSelection,
    val level: AudioLevel,
)
