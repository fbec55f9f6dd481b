package ai.x.grom.chat

import app.chat4.CardId

/** The key a response's card is kept under in the answer's card map: the card's id. */
data class CardKey(val id: String) {
    companion object {
        /** The key of a card with [id]. */
        operator fun invoke(id: CardId): CardKey = CardKey(id.value)
    }
}
