/*
 * Defines an immutable protobuf message carrying one string field under tag 1, with the
 * ProtoAdapter that sizes, writes, reads and redacts it. Encoding skips the field when it holds
 * the empty string, the proto3 default, so an empty id and a missing one decode to the same value.
 * Fields with tags it does not know are kept as raw bytes in unknownFields and written after field
 * 1, so they survive a decode and re-encode.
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

import kotlin.jvm.JvmField

/**
 * Fetch memories request.
 */
class FetchMemoriesV2Request(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "companionId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val companion_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchMemoriesV2Request, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin and throws AssertionError when called, so copy is the way to make a
     * changed instance.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, so copy(companion_id = "x") keeps the existing
     * unknownFields.
     */
    fun copy(
        companion_id: String = this.companion_id,
        unknownFields: ByteString = this.unknownFields,
    ): FetchMemoriesV2Request = FetchMemoriesV2Request(companion_id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FetchMemoriesV2Request) return false
        // Unknown bytes take part in equality, so two requests with the same companion_id but
        // different unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (companion_id != other.companion_id) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means not yet computed; a hash that really comes out as 0 is
        // recomputed on each call, which gives the same result because the fields are immutable.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + companion_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The id is listed even when empty, unlike fields that are left out when they hold their
        // default.
        result += """companion_id=${sanitize(companion_id)}"""
        return result.joinToString(prefix = "FetchMemoriesV2Request{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * Shared by every instance through the Message constructor; it declares the message as
         * length-delimited, proto3, from chat.proto.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<FetchMemoriesV2Request> = object : ProtoAdapter<FetchMemoriesV2Request>(
            FieldEncoding.LENGTH_DELIMITED,
            FetchMemoriesV2Request::class,
            "type.googleapis.com/pellevo.FetchMemoriesV2Request",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            override fun encodedSize(value: FetchMemoriesV2Request): Int {
                var size = value.unknownFields.size
                // Uses the same non-empty test as both encode methods, so the computed size
                // matches the bytes actually written.
                if (value.companion_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.companion_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FetchMemoriesV2Request) {
                if (value.companion_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.companion_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: FetchMemoriesV2Request) {
                // The reverse writer fills its buffer from the end, so writing unknownFields first
                // places them after field 1 in the output, the same order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.companion_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.companion_id)
            }

            override fun decode(reader: ProtoReader): FetchMemoriesV2Request {
                // Stays "" when tag 1 is absent, which matches how encode omits an empty id.
                var companion_id = ""
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // If tag 1 appears more than once, the last value read wins.
                        1 -> companion_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return FetchMemoriesV2Request(
                    companion_id = companion_id,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; companion_id has no redaction mark and is kept.
            override fun redact(value: FetchMemoriesV2Request): FetchMemoriesV2Request = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
