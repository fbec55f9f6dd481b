package app.chat4

import kotlinx.serialization.Serializable

/**
 * A place a response shows as a card: its Places id and name, where it is, when it is open, its
 * rating and price level (1 to 4), and the link it opens.
 */
@Serializable
data class PlaceInfo(
    val id: String,
    val name: String,
    val address: String? = null,
    val formattedAddress: String? = null,
    val openingHours: OpeningHours? = null,
    val timeZoneId: String? = null,
    val rating: Double? = null,
    val userRatingCount: Int? = null,
    val priceLevel: Int? = null,
    val url: String? = null,
)
