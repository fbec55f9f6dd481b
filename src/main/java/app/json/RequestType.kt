package app.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kind of a message sent on the image-generation socket, as its "type" key names it. */
@Serializable
enum class RequestType {
    /** A generation request (text, scroll or reset; `requests.requestOf`). */
    @SerialName("request")
    REQUEST,

    /** The active section's prompt, sent again so that the generation follows it. */
    @SerialName("update")
    UPDATE,
}
