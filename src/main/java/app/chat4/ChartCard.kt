package app.chat4

import kotlinx.serialization.Serializable

/** A chart the response draws: its chart configuration as the JSON gives it. */
@Serializable
data class ChartCard(
    override val id: CardId,
    override val type: String = "chart_card",
    val config: String,
    val isLoading: Boolean = false,
) : CardAttachment

/** The serializer of [ChartCard], under the name the card list uses. */
object ChartCardSerializer : kotlinx.serialization.KSerializer<ChartCard> by ChartCard.serializer()
