/*
 * A serializable finance card attachment that carries a card id, a type tag defaulting to
 * "finance_card", an optional creation time and time zone, a list of FinanceEntity values and a
 * list of duration strings. Encoding and decoding go through FinanceCardComparisonSerializer. The
 * mask constructor rebuilds an instance from raw decoded fields and calls missing when a required
 * field was not read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.chat4

import conversation.adapter.FinanceEntity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Example for the mask constructor: seen1 = 0b110001 (49) has all three required bits set. Bit 1
 * is clear, so type falls back to "finance_card". A type that was read but is null also falls back
 * to "finance_card".
 */
@Serializable(with = FinanceCardComparisonSerializer::class)
data class FinanceCardComparison(
    override val id: CardId,
    override val type: String = "finance_card",
    val createdAt: String? = null,
    val timeZoneId: String? = null,
    val entities: List<FinanceEntity>,
    val durations: List<String>,
) : CardAttachment {

    fun label(): String = throw NullPointerException()

    // seen1 is the decoder's presence mask: id (bit 0), entities (bit 4) and durations (bit 5) are required.
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen1: Int, id: String?, type: String?, createdAt: String?, timeZoneId: String?, entities: List<*>?, durations: List<*>?,
    ) : this(
        CardId(id.takeIf { seen1 and 1 != 0 } ?: missing(seen1)),
        if (seen1 and 2 == 0 || type == null) "finance_card" else type,
        createdAt,
        timeZoneId,
        (entities.takeIf { seen1 and 16 != 0 } ?: missing(seen1)) as List<FinanceEntity>,
        (durations.takeIf { seen1 and 32 != 0 } ?: missing(seen1)) as List<String>,
    )

    /**
     * Element indices 0 to 5 follow the constructor's parameter order and match the bit positions
     * tested in seen1.
     */
    companion object {
        private fun missing(seen1: Int): Nothing {
            // Throws MissingFieldException naming the required elements that were not read.
            throwMissingFieldException(seen1, 0b110001, FinanceCardComparisonSerializer.descriptor)
            // This throw satisfies the Nothing return type, because the library call is declared
            // to return Unit.
            throw IllegalStateException("missing required elements")
        }

        // Child serializers by element index; the two lists (4 and 5) are looked up lazily.
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { CardId.serializer() }, lazy { String.serializer() }, lazy { String.serializer() }, lazy { String.serializer() },
            lazy { ListSerializer(FinanceEntity.serializer()) }, lazy { ListSerializer(String.serializer()) },
        )
    }
}
