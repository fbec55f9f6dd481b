@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** A sports schedule card: the games still to play and those played, in the order given. */
@Serializable
@SerialName("ai.x.grom.chat.GrokChatComponent.CardAttachment.SportsScheduleCard")
data class SportsScheduleCard(
    override val id: CardId,
    override val type: String = "sports_card",
    val sport: String,
    val primaryColorHex: String? = null,
    val secondaryColorHex: String? = null,
    val answerText: String? = null,
    val scheduled: List<Item> = emptyList(),
    val completed: List<Item> = emptyList(),
) : CardAttachment.LabeledEntry {

    /** One game of the schedule; date, home and away are required (see [SportsScheduleItemSerializer]). */
    @Serializable(with = SportsScheduleItemSerializer::class)
    data class Item(
        val date: String,
        val time: String? = null,
        val status: String? = null,
        val home: Team,
        val away: Team,
        val url: String? = null,
    ) {
        /** The decoder's constructor: [seen] holds a bit per element read; date, home and away must be among them. */
        constructor(seen: Int, date: String?, time: String?, status: String?, home: Team?, away: Team?, url: String?) :
            this(checked(seen, date), time, status, checked(seen, home), checked(seen, away), url)

        private companion object {
            private const val REQUIRED = 0b11001

            @OptIn(InternalSerializationApi::class)
            fun <T> checked(seen: Int, value: T?): T {
                if (seen and REQUIRED != REQUIRED) {
                    throwMissingFieldException(seen, REQUIRED, SportsScheduleItemSerializer.descriptor)
                }
                return requireNotNull(value)
            }
        }
    }
}

/** The serializer of [SportsScheduleCard], under the name the card lists use. */
object SportsScheduleCardSerializer : KSerializer<SportsScheduleCard> by SportsScheduleCard.serializer()
