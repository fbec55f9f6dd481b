/*
 * Turn-detection setting whose only public constructor sets type to "server_vad".
 */
package voice.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.voice.config.TurnDetection")
data class TurnDetection private constructor(
    val type: String
) {
    constructor() : this("server_vad")
}
