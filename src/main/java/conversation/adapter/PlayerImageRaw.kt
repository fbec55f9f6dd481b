/*
 * Serializable image entry with a required url and optional alt text.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable
data class PlayerImageRaw(
    val url: String,
    val alt: String? = null,
)
