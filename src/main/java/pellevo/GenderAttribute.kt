/*
 * Holds one proto3 enum field, a gender value, as an immutable message that Wire can serialize.
 * The nested Gender enum maps the wire numbers 0, 1 and 2 to constants, and its ADAPTER lets the
 * outer ADAPTER read and write that field as a varint under tag 1. Encoding skips the field when
 * it equals FEMALE, the zero constant, so a FEMALE value and an absent field decode to the same
 * message. Tags and enum numbers that decode does not recognise are kept in unknownFields and
 * written back on encode, so they survive a decode-then-encode round trip.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * value_ defaults to FEMALE, the enum's zero constant, and the annotation's declaredName records
 * the schema name value for this property.
 */
class GenderAttribute(
    @field:WireField(
        tag = 1,
        adapter = "pellevo.GenderAttribute${'$'}Gender#ADAPTER",
        declaredName = "value",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val value_: Gender = Gender.FEMALE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GenderAttribute, Nothing>(ADAPTER, unknownFields) {
    public enum class Gender(
        override val value: Int
    ) : WireEnum {
        FEMALE(0),

        MALE(1),

        UNISEX(2),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Gender> = object : EnumAdapter<Gender>(
                Gender::class,
                Syntax.PROTO_3,
                FEMALE
            ) {
                // Delegates to the companion's fromValue, so the adapter gets null for any number
                // other than 0, 1 or 2, which surfaces as the EnumConstantNotFoundException caught
                // in decode.
                override fun fromValue(`value`: Int): Gender? = Gender.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): Gender? = when (value) {
                0 -> FEMALE
                1 -> MALE
                2 -> UNISEX
                else -> null
            }
        }
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )
    /**
     * Always throws AssertionError; use copy to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(value_: Gender = this.value_, unknownFields: ByteString = this.unknownFields):
            GenderAttribute = GenderAttribute(value_, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GenderAttribute) return false
        if (unknownFields != other.unknownFields) return false
        if (value_ != other.value_) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the hash, and 0 means not yet computed, so a message whose hash
        // happens to be 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + value_.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """value_=$value_"""
        return result.joinToString(prefix = "GenderAttribute{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GenderAttribute> = object : ProtoAdapter<GenderAttribute>(
            FieldEncoding.LENGTH_DELIMITED,
            GenderAttribute::class,
            "type.googleapis.com/pellevo.GenderAttribute",
            Syntax.PROTO_3,
            null,
            "shop.proto"
        ) {
            override fun encodedSize(`value`: GenderAttribute): Int {
                var size = value.unknownFields.size
                // Example: MALE adds one key byte plus one varint byte, 2 in total, while FEMALE
                // adds nothing, matching encode, which skips it.
                if (value.value_ != Gender.FEMALE) size += Gender.ADAPTER.encodedSizeWithTag(1, value.value_)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GenderAttribute) {
                if (value.value_ != Gender.FEMALE) Gender.ADAPTER.encodeWithTag(writer, 1, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknown fields are written
            // first and known fields after, which gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: GenderAttribute) {
                writer.writeBytes(value.unknownFields)
                if (value.value_ != Gender.FEMALE) Gender.ADAPTER.encodeWithTag(writer, 1, value.value_)
            }

            override fun decode(reader: ProtoReader): GenderAttribute {
                var value_: Gender = Gender.FEMALE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number this code does not know, such as 7, is stored as a varint
                        // unknown field under tag 1, and value_ keeps whatever it held before,
                        // FEMALE if tag 1 came nowhere earlier.
                        1 -> try {
                            value_ = Gender.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GenderAttribute(
                    value_ = value_,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknownFields; value_ is carried over unchanged.
            override fun redact(`value`: GenderAttribute): GenderAttribute = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
