package app.chat4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A card's id as the response's JSON gives it; written as the plain string. */
@Serializable
@JvmInline
value class CardId(val value: String) {
    override fun toString(): String = value
}

/** The serializer of [CardId], under the name the hand-written card serializers use. */
val CardIdSerializer: KSerializer<CardId> = CardId.serializer()
