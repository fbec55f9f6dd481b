/*
 * Serializable image card attachment whose type defaults to image_card, aspect ratio to 1.0 and
 * thumbnail to null; its label is the id's string value.
 */
package app.chat4

import kotlinx.serialization.Serializable

@Serializable
data class ImageCard(
    override val id: CardId,
    override val type: String = "image_card",
    val url: String?,
    val imageUrl: String?,
    val thumbnailUrl: String? = null,
    val caption: String?,
    val contentDescription: String?,
    val aspectRatio: Float = 1.0f
) : CardAttachment {
    fun getLabel(): String = id.value
}
