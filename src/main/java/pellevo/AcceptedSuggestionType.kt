/*
 * Holds a proto3 message made of a suggestion type and an item limit, along with the Wire adapter
 * that converts it to and from protobuf bytes. When a field holds its default
 * (SUGGESTION_TYPE_UNSPECIFIED or 0), encoding leaves it out, so a default instance encodes to
 * just its retained unknown bytes. Decoding starts from those defaults and fills fields by tag. It
 * keeps unrecognised tags and unknown enum numbers in unknownFields, so they are written back on
 * re-encode. equals, hashCode and copy all include unknownFields.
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
import okio.ByteString

class AcceptedSuggestionType(
    @field:WireField(
        tag = 1,
        adapter = "pellevo.SuggestionType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val type: SuggestionType = SuggestionType.SUGGESTION_TYPE_UNSPECIFIED,
    max_items: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcceptedSuggestionType, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "maxItems",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    /**
     * Tag 2 is a signed varint, and 0 counts as absent. Under protobuf int32 rules, a negative
     * limit still encodes, as a ten-byte varint.
     */
    val max_items: Int = max_items
    /**
     * @deprecated Builders are deprecated and only available in a javaInterop build; see
     *     https://square.github.io/wire/wire_compiler/#kotlin
     */
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    )
    /**
     * Every call throws AssertionError; use copy to derive a changed message.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AcceptedSuggestionType) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (max_items != other.max_items) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, with 0 meaning not yet computed, so a message whose
     * hash really is 0 recomputes it on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + max_items.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """type=$type"""
        result += """max_items=$max_items"""
        return result.joinToString(prefix = "AcceptedSuggestionType{", separator = ", ", postfix = "}")
    }

    fun copy(
        type: SuggestionType = this.type,
        max_items: Int = this.max_items,
        unknownFields: ByteString = this.unknownFields,
    ): AcceptedSuggestionType = AcceptedSuggestionType(type, max_items, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AcceptedSuggestionType> = object :
                ProtoAdapter<AcceptedSuggestionType>(
            FieldEncoding.LENGTH_DELIMITED, 
            AcceptedSuggestionType::class, 
            "type.googleapis.com/pellevo.AcceptedSuggestionType", 
            Syntax.PROTO_3, 
            null, 
            "suggestions.proto"
        ) {
            // This must count exactly the bytes that encode writes, because the length prefix of
            // an enclosing message is taken from it. A default instance sizes to
            // unknownFields.size alone.
            override fun encodedSize(value: AcceptedSuggestionType): Int {
                var size = value.unknownFields.size
                if (value.type != SuggestionType.SUGGESTION_TYPE_UNSPECIFIED) size += SuggestionType.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.max_items != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.max_items)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AcceptedSuggestionType) {
                if (value.type != SuggestionType.SUGGESTION_TYPE_UNSPECIFIED) SuggestionType.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.max_items != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max_items)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills its buffer back to front, so fields go in reverse order. The
            // result has the same layout as the forward encoder: tag 1, then tag 2, then unknown
            // bytes.
            override fun encode(writer: ReverseProtoWriter, value: AcceptedSuggestionType) {
                writer.writeBytes(value.unknownFields)
                if (value.max_items != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max_items)
                if (value.type != SuggestionType.SUGGESTION_TYPE_UNSPECIFIED) SuggestionType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            override fun decode(reader: ProtoReader): AcceptedSuggestionType {
                var type: SuggestionType = SuggestionType.SUGGESTION_TYPE_UNSPECIFIED
                var max_items: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number that SuggestionType does not know throws here. The catch
                        // keeps the number as a varint under tag 1 in unknownFields, and type
                        // keeps whatever value it held before.
                        1 -> try {
                            type = SuggestionType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If tag 2 appears more than once, the last value read wins.
                        2 -> max_items = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AcceptedSuggestionType(
                    type = type,
                    max_items = max_items,
                    unknownFields = unknownFields
                )
            }

            // Only the retained unknown bytes are dropped; type and max_items are copied
            // unchanged.
            override fun redact(value: AcceptedSuggestionType): AcceptedSuggestionType = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
