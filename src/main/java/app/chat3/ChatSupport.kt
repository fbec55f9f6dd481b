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

    /** Fails the read of a bundle entry that must be there. */
    @JvmStatic
    fun throwMissingKey(key: String): Nothing = throw IllegalArgumentException("No value for key \"$key\" in the bundle")

    /**
     * The chat screen's lifecycle effects: none drawn here. Coming back after a while reloads the open
     * conversation through the user graph's chat event handler (its lifecycle observers), which the root builds.
     */
    @JvmStatic
    fun ChatEventEffects(component: ai.x.grom.chat.GrokChatComponent, composer: androidx.compose.runtime.Composer, changed: Int) {
    }
}
