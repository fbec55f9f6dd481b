/*
 * Defines an immutable protobuf message holding a repeated UserMemoryV2 field under tag 1, with
 * the ProtoAdapter that sizes, writes, reads and redacts it. Each element goes on the wire as its
 * own tag-1 record, and decoding appends each such record in order, so list order survives a round
 * trip. Unknown tags are kept as raw bytes in unknownFields and written after the list. Redaction
 * reaches into every element through UserMemoryV2's own adapter.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import okio.ByteString

import kotlin.jvm.JvmField

/**
 * Fetch memories response.
 */
class FetchMemoriesV2Response(
    memories: List<UserMemoryV2> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchMemoriesV2Response, Nothing>(ADAPTER, unknownFields) {
    /**
     * REPEATED means one tag-1 record per element; an empty list writes nothing.
     */
    @field:WireField(
        tag = 1,
        adapter = "pellevo.UserMemoryV2#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The stored list is the result of immutableCopyOf on the constructor argument, with
     * "memories" as the field label passed to that helper.
     */
    val memories: List<UserMemoryV2> = immutableCopyOf("memories", memories)

    /**
     * Hidden from Kotlin and throws AssertionError when called; use copy instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The new list runs through the constructor and so through immutableCopyOf again.
     */
    fun copy(
        memories: List<UserMemoryV2> = this.memories,
        unknownFields: ByteString = this.unknownFields,
    ): FetchMemoriesV2Response = FetchMemoriesV2Response(memories, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FetchMemoriesV2Response) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares elements pairwise in order, so the same memories in a different
        // order make the responses unequal.
        if (memories != other.memories) return false
        return true
    }

    override fun hashCode(): Int {
        // 0 marks the cache as empty; a real hash of 0 is just recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + memories.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a response with no memories and no unknown fields prints
        // as FetchMemoriesV2Response{}.
        if (memories.isNotEmpty()) result += """memories=$memories"""
        return result.joinToString(prefix = "FetchMemoriesV2Response{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FetchMemoriesV2Response> = object : ProtoAdapter<FetchMemoriesV2Response>(
            FieldEncoding.LENGTH_DELIMITED,
            FetchMemoriesV2Response::class,
            "type.googleapis.com/pellevo.FetchMemoriesV2Response",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            override fun encodedSize(value: FetchMemoriesV2Response): Int {
                var size = value.unknownFields.size
                // Sums a tag and length prefix plus body for each element; for example, an empty
                // list adds 0 and two memories add two tagged records.
                size += UserMemoryV2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.memories)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FetchMemoriesV2Response) {
                UserMemoryV2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.memories)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: FetchMemoriesV2Response) {
                // Written first because the reverse writer builds output from the end, putting
                // unknown bytes after the list as the forward encode does.
                writer.writeBytes(value.unknownFields)
                UserMemoryV2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.memories)
            }

            override fun decode(reader: ProtoReader): FetchMemoriesV2Response {
                // Mutable accumulator that the constructor turns into the stored list.
                val memories = mutableListOf<UserMemoryV2>()
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // Each tag-1 record decodes one length-delimited UserMemoryV2 and appends
                        // it, keeping wire order.
                        1 -> memories.add(UserMemoryV2.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return FetchMemoriesV2Response(
                    memories = memories,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: FetchMemoriesV2Response): FetchMemoriesV2Response = value.copy(
                memories = value.memories.redactElements(UserMemoryV2.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed at 0 for Java serialization of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
