/*
 * Display text with an optional language code; in JSON it has a fixed serial name and uses the
 * language_code key.
 */
package conversation.adapter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.conversation.adapter.DisplayNameRaw")
data class DisplayNameRaw(
    val text: String = "",
    @SerialName("language_code") val languageCode: String? = null,
)
