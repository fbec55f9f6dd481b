package app.cards

import app.chat4.PlaceInfo
import kotlinx.serialization.Serializable

/** A places card as the response's JSON carries it: the places it shows, in order. */
@Serializable
data class PlacesCardRaw(
    val id: String,
    val cardType: String = "places_card",
    val places: List<PlaceInfo> = emptyList(),
)
