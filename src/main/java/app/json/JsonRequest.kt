package app.json

import kotlinx.serialization.Serializable

/** A message for the image-generation socket: its [type] and its [payload]'s fields. */
@Serializable
data class JsonRequest(val type: RequestType, val payload: PromptPayload)
