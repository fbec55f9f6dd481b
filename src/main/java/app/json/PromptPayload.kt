package app.json

import kotlinx.serialization.Serializable

/** What an update request carries: the prompt text. */
@Serializable
data class PromptPayload(val prompt: String)
