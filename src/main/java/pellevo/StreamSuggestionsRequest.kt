/*
 * Represents a proto3 suggestions request made of a query string and three repeated message lists,
 * and encodes and decodes it through the companion ADAPTER. On decode, each tag 2, 3 or 4 adds one
 * element to its mutable list in wire order, and tag 1 sets the query. The lists are then passed
 * to the constructor, which stores each one through immutableCopyOf. Encoding skips an empty
 * query, writes one tagged entry per list element and appends the preserved unknown bytes. redact
 * hands every list element to its own type's adapter, so nested messages are redacted as well.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The list parameters are not stored directly. Each becomes a property below, initialised through
 * immutableCopyOf with its field name.
 */
public class StreamSuggestionsRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val query: String = "",
    accepted_types: List<AcceptedSuggestionType> = emptyList(),
    conversation: List<SuggestionChatMessage> = emptyList(),
    conversation_history: List<ConversationHistorySummary> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<StreamSuggestionsRequest, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "pellevo.AcceptedSuggestionType#ADAPTER",
        schemaIndex = 1,
        jsonName = "acceptedTypes",
        label = WireField.Label.REPEATED,
    )
    /**
     * Elements keep the order in which they were decoded or supplied.
     */
    public val accepted_types: List<AcceptedSuggestionType> = immutableCopyOf("accepted_types", accepted_types)

    @field:WireField(
        tag = 3,
        adapter = "pellevo.SuggestionChatMessage#ADAPTER",
        schemaIndex = 2,
        label = WireField.Label.REPEATED,
    )
    /**
     * Carries the SuggestionChatMessage entries under tag 3.
     */
    public val conversation: List<SuggestionChatMessage> = immutableCopyOf("conversation", conversation)

    @field:WireField(
        tag = 4,
        adapter = "pellevo.ConversationHistorySummary#ADAPTER",
        schemaIndex = 3,
        jsonName = "conversationHistory",
        label = WireField.Label.REPEATED,
    )
    /**
     * The same immutableCopyOf step is applied to the tag 4 list.
     */
    public val conversation_history: List<ConversationHistorySummary> =
        immutableCopyOf("conversation_history", conversation_history)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin, and it throws AssertionError if reached, so build changed values with
     * copy.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StreamSuggestionsRequest) return false
        // Unknown bytes and all four fields must match, and list comparison depends on element
        // order, so the same entries in another order are unequal.
        if (unknownFields != other.unknownFields) return false
        if (query != other.query) return false
        if (accepted_types != other.accepted_types) return false
        if (conversation != other.conversation) return false
        if (conversation_history != other.conversation_history) return false
        return true
    }

    public override fun hashCode(): Int {
        // Hash caching uses the base class field, with 0 meaning not computed, so a combined hash
        // of exactly 0 is rebuilt each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + query.hashCode()
            result = result * 37 + accepted_types.hashCode()
            result = result * 37 + conversation.hashCode()
            // Each step multiplies by 37 before adding the next part. For example, parts 1, 2, 0,
            // 0 and 0 give ((1 * 37 + 2) * 37) * 37 * 37, which is 1,975,509.
            result = result * 37 + conversation_history.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """query=${sanitize(query)}"""
        // Empty lists are left out of the text, but the query is always shown, even when blank.
        if (accepted_types.isNotEmpty()) result += """accepted_types=$accepted_types"""
        if (conversation.isNotEmpty()) result += """conversation=$conversation"""
        if (conversation_history.isNotEmpty()) result += """conversation_history=$conversation_history"""
        return result.joinToString(prefix = "StreamSuggestionsRequest{", separator = ", ", postfix = "}")
    }

    public fun copy(
        query: String = this.query,
        accepted_types: List<AcceptedSuggestionType> = this.accepted_types,
        conversation: List<SuggestionChatMessage> = this.conversation,
        conversation_history: List<ConversationHistorySummary> = this.conversation_history,
        unknownFields: ByteString = this.unknownFields,
    ): StreamSuggestionsRequest =
        StreamSuggestionsRequest(query, accepted_types, conversation, conversation_history, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StreamSuggestionsRequest> = object :
            ProtoAdapter<StreamSuggestionsRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            StreamSuggestionsRequest::class, 
            "type.googleapis.com/pellevo.StreamSuggestionsRequest", 
            Syntax.PROTO_3, 
            null, 
            "suggestions.proto"
        ) {
            public override fun encodedSize(value: StreamSuggestionsRequest): Int {
                var size = value.unknownFields.size
                // Like encode, an empty query contributes no bytes. A query of "hi" adds 1 key
                // byte, 1 length byte and 2 data bytes, which is 4.
                if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query)
                // The repeated adapter sizes each element with its own tag, so an empty list adds
                // 0. Two elements of body size s each add 2 * (1 + length-prefix bytes + s).
                size += AcceptedSuggestionType.ADAPTER.asRepeated().encodedSizeWithTag(2, value.accepted_types)
                size += SuggestionChatMessage.ADAPTER.asRepeated().encodedSizeWithTag(3, value.conversation)
                size += ConversationHistorySummary.ADAPTER.asRepeated().encodedSizeWithTag(4, value.conversation_history)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: StreamSuggestionsRequest) {
                if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
                // Written as separate tagged entries, one per element, not as a single packed
                // block.
                AcceptedSuggestionType.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.accepted_types)
                SuggestionChatMessage.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.conversation)
                ConversationHistorySummary.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.conversation_history)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so fields are written from tag 4 down to tag 1 after
            // the unknown bytes. The finished output then matches the forward encoder: tags 1 to 4
            // first, unknown bytes last.
            public override fun encode(writer: ReverseProtoWriter, value: StreamSuggestionsRequest) {
                writer.writeBytes(value.unknownFields)
                ConversationHistorySummary.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.conversation_history)
                SuggestionChatMessage.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.conversation)
                AcceptedSuggestionType.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.accepted_types)
                if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
            }

            public override fun decode(reader: ProtoReader): StreamSuggestionsRequest {
                var query: String = ""
                // Mutable accumulators for the repeated fields, one element per occurrence of
                // their tag.
                val accepted_types = mutableListOf<AcceptedSuggestionType>()
                val conversation = mutableListOf<SuggestionChatMessage>()
                val conversation_history = mutableListOf<ConversationHistorySummary>()
                val beginMessage = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // -1 means the message's bytes are used up.
                    if (tag == -1) break
                    when (tag) {
                        // A later tag 1 replaces any query read earlier.
                        1 -> query = ProtoAdapter.STRING.decode(reader)
                        2 -> accepted_types.add(AcceptedSuggestionType.ADAPTER.decode(reader))
                        3 -> conversation.add(SuggestionChatMessage.ADAPTER.decode(reader))
                        // Entries may arrive interleaved with other tags, and each is appended to
                        // its own list in arrival order.
                        4 -> conversation_history.add(ConversationHistorySummary.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Holds the bytes of all tags that readUnknownField skipped, so re-encoding keeps
                // them.
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return StreamSuggestionsRequest(
                    query = query,
                    accepted_types = accepted_types,
                    conversation = conversation,
                    conversation_history = conversation_history,
                    unknownFields = unknownFields
                )
            }

            // The query is kept, and each list element is replaced by its adapter's redacted form.
            // Preserved unknown bytes are discarded entirely.
            public override fun redact(value: StreamSuggestionsRequest): StreamSuggestionsRequest = value.copy(
                accepted_types = value.accepted_types.redactElements(AcceptedSuggestionType.ADAPTER),
                conversation = value.conversation.redactElements(SuggestionChatMessage.ADAPTER),
                conversation_history = value.conversation_history.redactElements(ConversationHistorySummary.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serialization version for this message class.
        private const val serialVersionUID: Long = 0L
    }
}
