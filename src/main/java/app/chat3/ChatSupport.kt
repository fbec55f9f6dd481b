package app.chat3

import app.chat4.CardId
import app.chat4.ImageGenerationCard
import conversation.adapter.RawImageGenerationCard

/** Helpers of the chat screen's cards. */
object ChatSupport {
    /** The card of an image the response generates, from its JSON: the image chunk's address. */
    @JvmStatic
    fun toGeneratedImageCard(raw: RawImageGenerationCard): ImageGenerationCard =
        ImageGenerationCard(
            id = CardId(raw.id),
            type = raw.cardType,
            imageUrl = raw.imageChunk?.url,
        )
}
