package app.chat4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A suggestion card that a response may carry, one of the chat's card kinds
 * ([CardAttachmentSerializer]). Nothing in the app reads more of it than a card's id and type,
 * so only those are kept.
 */
@Serializable
data class SuggestionCard(
    override val id: CardId,
    override val type: String,
) : CardAttachment

/** The serializer of [SuggestionCard], under the name the card list uses. */
object SuggestionCardSerializer : KSerializer<SuggestionCard> by SuggestionCard.serializer()
