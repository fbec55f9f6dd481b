package app.flow

import kotlinx.serialization.json.JsonObject

/** The image-generation socket as its senders see it: one JSON message sent at a time. */
interface Connection {
    /** Sends [message] once the socket is open; a closed socket or a failed send comes back as a failure. */
    suspend fun send(message: JsonObject): Result<Unit>
}
