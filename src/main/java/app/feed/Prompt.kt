package app.feed

import kotlinx.serialization.Serializable

/**
 * Both flags default to false, so payloads that omit them still decode.
 */
@Serializable
data class Prompt(
  val text: String,
  val isQueryRejected: Boolean = false,
  val altered: Boolean = false,
) {
  /** A rejected prompt is complete: nothing more is generated for it. */
  val completeRender: Boolean get() = isQueryRejected

  /** The prompt's text, as requests describe it. */
  val description: String get() = text

  /** True once the server sent its revised prompt. */
  val isRevised: Boolean get() = altered
}
