/*
 * Plugin-serialized card holding an id, a card type and an optional image chunk.
 */
package conversation.adapter

import kotlinx.serialization.Serializable

@Serializable
data class RawImageGenerationCard(
    val id: String, val cardType: String, val imageChunk: ImageChunk? = null
)
