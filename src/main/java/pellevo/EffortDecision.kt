/*
 * Defines a proto3 message pairing an Effort level with an optional steer_model_id string, along
 * with a nested enum and an adapter for each. Decoding goes through the message adapter, which
 * delegates tag 1 to the enum adapter and falls back to storing the raw number when the enum does
 * not recognize it. Encoding then writes those stored numbers back, so unrecognized effort values
 * survive a decode and re-encode round trip. effort follows proto3 default omission, while
 * steer_model_id tracks presence through null.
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
import pellevo.Internal
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * steer_model_id has no OMIT_IDENTITY label and is nullable. Null therefore means absent, while an
 * empty string is still written and read back as present.
 */
class EffortDecision(
    @field:WireField(
        tag = 1,
        adapter = "pellevo.EffortDecision${'$'}Effort#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val effort: Effort = Effort.UNSPECIFIED,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "steerModelId",
        schemaIndex = 1,
    )
    val steer_model_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EffortDecision, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each constant carries its wire number. 0 is the proto3 default and is also what a missing
     * tag 1 decodes to.
     */
    enum class Effort(override val `value`: Int) : WireEnum {
        UNSPECIFIED(0),
        LOW(1),
        HIGH(2),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Effort> = object : EnumAdapter<Effort>(
                Effort::class, 
                Syntax.PROTO_3, 
                UNSPECIFIED
            ) {
                // The EnumAdapter calls this during decoding. A null result makes it throw
                // EnumConstantNotFoundException instead of returning a constant.
                override fun fromValue(`value`: Int): Effort? = Effort.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): Effort? = when (value) {
                0 -> UNSPECIFIED
                1 -> LOW
                2 -> HIGH
                else -> null
            }
        }
    }

    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EffortDecision) return false
        if (unknownFields != other.unknownFields) return false
        if (effort != other.effort) return false
        if (steer_model_id != other.steer_model_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Enum hashCode is identity-based. This cached hash is therefore consistent within one
            // JVM run but can differ between runs.
            result = result * 37 + effort.hashCode()
            result = result * 37 + (steer_model_id?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        add("effort=$effort")
        if (steer_model_id != null) add("steer_model_id=${Internal.sanitize(steer_model_id)}")
    }.joinToString(prefix = "EffortDecision{", separator = ", ", postfix = "}")

    fun copy(
        effort: Effort = this.effort,
        steer_model_id: String? = this.steer_model_id,
        unknownFields: ByteString = this.unknownFields,
    ): EffortDecision = EffortDecision(effort, steer_model_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EffortDecision> = object : ProtoAdapter<EffortDecision>(
            FieldEncoding.LENGTH_DELIMITED, 
            EffortDecision::class, 
            "type.googleapis.com/pellevo.EffortDecision", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            override fun encodedSize(value: EffortDecision): Int {
                var size = value.unknownFields.size
                // Only LOW or HIGH cost bytes: a one-byte key plus one varint byte, adding 2. The
                // string size call adds nothing when steer_model_id is null.
                if (value.effort != Effort.UNSPECIFIED) size += Effort.ADAPTER.encodedSizeWithTag(1, value.effort)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.steer_model_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: EffortDecision) {
                if (value.effort != Effort.UNSPECIFIED) Effort.ADAPTER.encodeWithTag(writer, 1, value.effort)
                // No null check is needed here, since encodeWithTag writes nothing for a null
                // value.
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.steer_model_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EffortDecision) {
                writer.writeBytes(value.unknownFields)
                // Fields are written in reverse so the back-to-front buffer ends in the forward
                // encoder's order.
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.steer_model_id)
                if (value.effort != Effort.UNSPECIFIED) Effort.ADAPTER.encodeWithTag(writer, 1, value.effort)
            }

            override fun decode(reader: ProtoReader): EffortDecision {
                var effort: Effort = Effort.UNSPECIFIED
                var steer_model_id: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 holds a number fromValue rejects, say 3, the exception is
                        // caught and the raw varint is stored as an unknown field under tag 1.
                        // effort then keeps its prior value, and the 3 is written back on the next
                        // encode.
                        1 -> try {
                            effort = Effort.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> steer_model_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EffortDecision(
                    effort = effort,
                    steer_model_id = steer_model_id,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps effort and steer_model_id and drops only the unknown fields,
            // including any rejected effort numbers.
            override fun redact(value: EffortDecision): EffortDecision = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
