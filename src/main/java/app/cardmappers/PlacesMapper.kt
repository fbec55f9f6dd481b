package app.cardmappers

import app.cards.PlacesCardRaw
import app.chat4.CardId
import app.chat4.PlacesCard

/** Turns a places card of the response's JSON into the card the chat shows. */
object PlacesMapper {
    @JvmStatic
    fun toPlacesCard(raw: PlacesCardRaw): PlacesCard = PlacesCard(CardId(raw.id), raw.cardType, raw.places)
}
