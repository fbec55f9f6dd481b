package app.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kind of an image-generation socket message, as its "type" key names it. */
@Serializable
enum class ResponseType {
    @SerialName("json")
    JSON,
    @SerialName("blob")
    BLOB,
    @SerialName("error")
    ERROR,
}
