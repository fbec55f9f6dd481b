@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.chat4

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A card for an image the response is generating: its uuid and address once known, the progress
 * so far and whether it was moderated. Only id is required.
 */
@Serializable(with = ImageGenerationCardSerializer::class)
data class ImageGenerationCard(
    override val id: CardId,
    override val type: String = "generated_image_card",
    val imageUuid: String? = null,
    val imageUrl: String? = null,
    val progress: Int? = null,
    val moderated: Boolean? = null,
) : CardAttachment {
    // seen1 is the decoder's presence mask (bit 0: id, required).
    constructor(
        seen1: Int, id: CardId?, type: String?, imageUuid: String?, imageUrl: String?, progress: Int?, moderated: Boolean?,
    ) : this(
        id.takeIf { seen1 and 1 != 0 } ?: missing(seen1),
        if (seen1 and 2 == 0 || type == null) "generated_image_card" else type,
        imageUuid,
        imageUrl,
        progress,
        moderated,
    )

    private companion object {
        fun missing(seen1: Int): Nothing {
            throwMissingFieldException(seen1, 1, ImageGenerationCardSerializer.descriptor)
            throw IllegalStateException("missing id")
        }
    }
}
