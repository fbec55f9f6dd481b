/*
 * Envelope pairing a SessionUpdate with a type field.
 */
package voice.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.voice.config.SessionUpdateWrapper")
data class SessionUpdateWrapper private constructor(
    val type: String,
    val session: SessionUpdate,
) {
    /**
     * Callers pass only the session; type is always "session.update".
     */
    constructor(session: SessionUpdate) : this("session.update", session)
}
