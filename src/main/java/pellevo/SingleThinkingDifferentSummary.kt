/*
 * Holds a proto3 message with a kind enum, an optional int32 index and an optional
 * EnablePreferButtonTrigger, and converts it to and from protobuf bytes through the companion
 * ADAPTER. Field 1 is written only when kind is not KIND_UNKNOWN. Fields 2 and 3 are written only
 * when they are non-null, so an index of 0 stays distinct from an absent one. Decoding gathers
 * fields into locals and keeps unrecognised tags and unrecognised enum numbers in unknownFields,
 * then builds one immutable instance. Copy, equals, hashCode and redact all take those retained
 * bytes into account.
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

import okio.ByteString

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Instances are immutable, and unknownFields keeps the bytes of fields this schema does not name,
 * so they survive a decode and re-encode round trip.
 */
class SingleThinkingDifferentSummary(
    @field:WireField(
        tag = 1,
        adapter = "pellevo.SingleThinkingDifferentSummary${'$'}Kind#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val kind: Kind = Kind.KIND_UNKNOWN,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "sideBySideSingleThinkIndex",
        schemaIndex = 1,
    )
    val side_by_side_single_think_index: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "pellevo.EnablePreferButtonTrigger#ADAPTER",
        jsonName = "enablePreferButtonTrigger",
        schemaIndex = 2,
    )
    val enable_prefer_button_trigger: EnablePreferButtonTrigger? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SingleThinkingDifferentSummary, Nothing>(ADAPTER, unknownFields) {
    /**
     * Numbers other than 0 and 1 have no constant: fromValue returns null for them, the enum
     * adapter then raises EnumConstantNotFoundException, and decode turns that into an unknown
     * field.
     */
    enum class Kind(
        override val `value`: Int,
    ) : WireEnum {
        KIND_UNKNOWN(0),
        KIND_SINGLE_THINKING_DIFFERENT_SUMMARY(1),
        ;

        companion object {
            /**
             * KIND_UNKNOWN is passed as the identity value, the proto3 default that stands for an
             * absent field.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Kind> = object : EnumAdapter<Kind>(
                Kind::class,
                Syntax.PROTO_3,
                KIND_UNKNOWN
            ) {
                override fun fromValue(`value`: Int): Kind? = Kind.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): Kind? = when (value) {
                0 -> KIND_UNKNOWN
                1 -> KIND_SINGLE_THINKING_DIFFERENT_SUMMARY
                else -> null
            }
        }
    }

    /**
     * Any argument left out keeps this instance's value, so copy(kind = KIND_UNKNOWN) changes only
     * the kind and still carries the unknown fields.
     */
    fun copy(
        kind: Kind = this.kind,
        side_by_side_single_think_index: Int? = this.side_by_side_single_think_index,
        enable_prefer_button_trigger: EnablePreferButtonTrigger? = this.enable_prefer_button_trigger,
        unknownFields: ByteString = this.unknownFields
    ): SingleThinkingDifferentSummary = SingleThinkingDifferentSummary(kind, side_by_side_single_think_index,
        enable_prefer_button_trigger, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SingleThinkingDifferentSummary) return false
        // Unknown fields take part in equality, so two messages with equal named fields but
        // different retained bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (kind != other.kind) return false
        if (side_by_side_single_think_index != other.side_by_side_single_think_index) return false
        if (enable_prefer_button_trigger != other.enable_prefer_button_trigger) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cached slot inherited from Message, where zero means not yet computed,
        // so a hash that really comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + kind.hashCode()
            // A null optional field contributes 0, the same as a value whose own hash is 0.
            result = result * 37 + (side_by_side_single_think_index?.hashCode() ?: 0)
            result = result * 37 + (enable_prefer_button_trigger?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so instances must be built through the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """kind=$kind"""
        // Only kind is always listed and null optional fields are left out, giving for example
        // SingleThinkingDifferentSummary{kind=KIND_UNKNOWN, side_by_side_single_think_index=3}.
        if (side_by_side_single_think_index != null) {
            result +=
                """side_by_side_single_think_index=$side_by_side_single_think_index"""
        }
        if (enable_prefer_button_trigger != null) {
            result += """enable_prefer_button_trigger=$enable_prefer_button_trigger"""
        }
        return result.joinToString(
            prefix = "SingleThinkingDifferentSummary{",
            separator = ", ",
            postfix = "}"
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SingleThinkingDifferentSummary> = object :
            ProtoAdapter<SingleThinkingDifferentSummary>(
            FieldEncoding.LENGTH_DELIMITED, 
            SingleThinkingDifferentSummary::class, 
            "type.googleapis.com/pellevo.SingleThinkingDifferentSummary", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(`value`: SingleThinkingDifferentSummary): Int {
                var size = value.unknownFields.size
                // A non-default kind costs one key byte plus one varint byte, so
                // KIND_SINGLE_THINKING_DIFFERENT_SUMMARY adds 2.
                if (value.kind != Kind.KIND_UNKNOWN) size += Kind.ADAPTER.encodedSizeWithTag(1,
                        value.kind)
                // A null index adds 0, while a non-null one is counted even when it is 0. A
                // negative int32 is sign-extended to a ten-byte varint, so -1 costs 11 bytes
                // including its key.
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.side_by_side_single_think_index)
                size += EnablePreferButtonTrigger.ADAPTER.encodedSizeWithTag(3, value.enable_prefer_button_trigger)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: SingleThinkingDifferentSummary) {
                // Must match encodedSize field by field, because an enclosing message writes its
                // length prefix from that size before calling encode.
                if (value.kind != Kind.KIND_UNKNOWN) Kind.ADAPTER.encodeWithTag(writer, 1, value.kind)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.side_by_side_single_think_index)
                EnablePreferButtonTrigger.ADAPTER.encodeWithTag(writer, 3, value.enable_prefer_button_trigger)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: SingleThinkingDifferentSummary) {
                // The reverse writer fills its buffer from the end, so the calls run in reverse
                // order to produce the same bytes as the forward encode: field 1 first and unknown
                // fields last.
                writer.writeBytes(value.unknownFields)
                EnablePreferButtonTrigger.ADAPTER.encodeWithTag(writer, 3, value.enable_prefer_button_trigger)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.side_by_side_single_think_index)
                if (value.kind != Kind.KIND_UNKNOWN) Kind.ADAPTER.encodeWithTag(writer, 1, value.kind)
            }

            override fun decode(reader: ProtoReader): SingleThinkingDifferentSummary {
                var kind: Kind = Kind.KIND_UNKNOWN
                var side_by_side_single_think_index: Int? = null
                var enable_prefer_button_trigger: EnablePreferButtonTrigger? = null
                // If a tag repeats in the input, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            kind = Kind.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // An unrecognised number, such as 5 for kind, is kept as a raw varint
                            // in unknownFields while kind keeps its previous value, so re-encoding
                            // still emits it.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> side_by_side_single_think_index = ProtoAdapter.INT32.decode(reader)
                        3 -> try {
                            enable_prefer_button_trigger = EnablePreferButtonTrigger.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // Field 3 gets the same treatment when its adapter rejects the number.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SingleThinkingDifferentSummary(
                    kind = kind,
                    side_by_side_single_think_index = side_by_side_single_think_index,
                    enable_prefer_button_trigger = enable_prefer_button_trigger,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped, and kind, index and trigger are kept unchanged.
            override fun redact(`value`: SingleThinkingDifferentSummary): SingleThinkingDifferentSummary = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Serialization version for the Serializable Message base.
         */
        private const val serialVersionUID: Long = 0L
    }
}
