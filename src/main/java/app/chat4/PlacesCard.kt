package app.chat4

import kotlinx.serialization.Serializable

/** A card of places the response names, shown as the places list. */
@Serializable
data class PlacesCard(
    override val id: CardId,
    override val type: String = "places_card",
    val places: List<PlaceInfo> = emptyList(),
) : CardAttachment
