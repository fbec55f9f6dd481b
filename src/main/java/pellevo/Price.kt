/*
 * Models a price as a currency code and an amount, both held as strings, in a proto3 message with
 * a Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Fields equal to the empty
 * string are left off the wire and decode back to empty defaults. Tags the adapter does not know
 * are kept as unknownFields bytes and written back out. equals, hashCode and copy all take
 * unknownFields into account.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The empty-string defaults are also the proto3 identity values, so an absent field and an
 * explicit empty one cannot be told apart after a round trip.
 */
class Price(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "currencyCode",
        schemaIndex = 0,
    )
    val currency_code: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val amount: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Price, Nothing>(
    ADAPTER,
    unknownFields
) {
    /**
     * Keeps the current unknownFields unless a new value is passed; redact relies on this to drop
     * them.
     */
    fun copy(currency_code: String = this.currency_code, amount: String = this.amount, unknownFields:
    ByteString = this.unknownFields): Price = Price(currency_code, amount,
        unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Price) return false
        if (unknownFields != other.unknownFields) return false
        if (currency_code != other.currency_code) return false
        if (amount != other.amount) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with zero meaning not yet computed, so
     * a hash that truly comes out as zero is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + currency_code.hashCode()
            result = result * 37 + amount.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result +=
            """currency_code=${sanitize(currency_code)}"""
        result += """amount=${sanitize(amount)}"""
        return result.joinToString(prefix = "Price{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Always throws; the ERROR deprecation level already rejects calls to it at compile time.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Price> = object : ProtoAdapter<Price>(
            FieldEncoding.LENGTH_DELIMITED,
            Price::class, "type.googleapis.com/pellevo.Price", Syntax.PROTO_3, null, "shop.proto"
        ) {
            // Must agree with encode, since writers size a message before writing it. For example,
            // Price("USD", "") gives 1 tag byte, 1 length byte and 3 data bytes, so 5 in total.
            override fun encodedSize(value: Price): Int {
                var size = value.unknownFields.size
                if (value.currency_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.currency_code)
                if (value.amount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.amount)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Price) {
                if (value.currency_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.currency_code)
                if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.amount)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order to the forward encode, yet produce the same byte order.
            override fun encode(writer: ReverseProtoWriter, value: Price) {
                writer.writeBytes(value.unknownFields)
                if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.amount)
                if (value.currency_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.currency_code)
            }

            // If a tag appears more than once, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): Price {
                var currency_code: String = ""
                var amount: String = ""
                // forEachTag returns the bytes collected by readUnknownField for every
                // unrecognised tag.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> currency_code = ProtoAdapter.STRING.decode(reader)
                        2 -> amount = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Price(
                    currency_code = currency_code,
                    amount = amount,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are removed; currency_code and amount pass through unchanged.
            override fun redact(value: Price): Price = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
