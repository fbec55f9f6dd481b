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
)
