/*
 * Serializable pong reply that echoes a ping's timestamp under the ping_timestamp key.
 */
package voice.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.voice.config.PongPayload")
data class PongPayload private constructor(
    val type: String,
    @SerialName("ping_timestamp")
    val pingTimestamp: Long,
) {
    /**
     * The public constructor always sets type to "pong".
     */
    constructor(pingTimestamp: Long) : this("pong", pingTimestamp)
}
