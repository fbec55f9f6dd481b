/*
 * Holds a proto3 suggestions request and converts it to and from protobuf bytes through the Wire
 * ProtoAdapter kept in ADAPTER. The three scalar fields (tags 1 to 3) are left off the wire when
 * they hold their proto3 defaults. The two repeated message fields (tags 4 and 5) hand each
 * element to that element type's own adapter. Decoding accepts fields in any order, keeps
 * unrecognized tags as unknownFields, and builds the message through the constructor, which stores
 * immutable list copies. encodedSize and both encode overloads must skip exactly the same fields,
 * or a length prefix computed from encodedSize would disagree with the bytes actually written.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The two lists arrive as plain constructor parameters rather than properties, so the class body
 * can declare same-named properties that hold immutable copies.
 */
class GetSuggestionsRequest(
     @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
     )
     val query: String = "",
     @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT32",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
     )
     val count: Int = 0,
     @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 2,
          jsonName = "includeAnswers",
     )
     val include_answers: Boolean = false,
     conversation: List<SuggestionConversationChatMessage> = emptyList(),
     conversation_history: List<SuggestionConversationSummary> = emptyList(),
     unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSuggestionsRequest, Nothing>(ADAPTER, unknownFields) {
     @field:WireField(
          tag = 4,
          adapter = "pellevo.SuggestionConversationChatMessage#ADAPTER",
          label = WireField.Label.REPEATED,
          schemaIndex = 3,
     )
     /**
      * The list is stored through immutableCopyOf, so later changes to the caller's list do not
      * reach this message.
      */
     val conversation: List<SuggestionConversationChatMessage> = immutableCopyOf("conversation", conversation)

     @field:WireField(
          tag = 5,
          schemaIndex = 4,
          adapter = "pellevo.SuggestionConversationSummary#ADAPTER",
          jsonName = "conversationHistory",
          label = WireField.Label.REPEATED,
     )
     val conversation_history: List<SuggestionConversationSummary> =
          immutableCopyOf("conversation_history", conversation_history)

     /**
      * Kotlin callers build changed values with copy or the constructor instead; this override
      * always throws AssertionError.
      */
     @kotlin.Deprecated(message = "Shouldn't be used in Kotlin")
     override fun newBuilder(): Nothing {
          throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
     }

     public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is GetSuggestionsRequest) return false
          // Retained unknown bytes take part in equality, so two messages with identical known
          // fields but different unknownFields are unequal.
          if (unknownFields != other.unknownFields) return false
          if (query != other.query) return false
          if (this.count != other.count) return false
          if (this.include_answers != other.include_answers) return false
          if (conversation != other.conversation) return false
          if (this.conversation_history != other.conversation_history) return false
          return true
     }

     public override fun hashCode(): Int {
          // The result is cached in the hashCode field. Zero means not yet computed, so a message
          // whose hash really is 0 is recomputed on every call.
          var result = hashCode
          if (result == 0) {
               result = unknownFields.hashCode()
               result = result * 37 + query.hashCode()
               result = result * 37 + this.count
               result = result * 37 + this.include_answers.hashCode()
               result = result * 37 + conversation.hashCode()
               result = result * 37 + this.conversation_history.hashCode()
               hashCode = result
          }
          return result
     }

     /**
      * The three scalars are always printed, even at their defaults, while the lists appear only
      * when non-empty; unknownFields are never printed.
      */
     public override fun toString(): String {
          val result = mutableListOf<String>()
          result += "query=" + sanitize(query)
          result += "count=" + this.count
          result += "include_answers=" + this.include_answers
          if (conversation.isNotEmpty()) result += "conversation=" + conversation
          if (this.conversation_history.isNotEmpty()) result += "conversation_history=" + this.conversation_history
          return result.joinToString(
               separator = ", ",
               prefix = "GetSuggestionsRequest{",
               postfix = "}",
          )
     }

     /**
      * This goes through the primary constructor, so the list arguments pass through
      * immutableCopyOf again.
      */
     public fun copy(
          query: String = this.query,
          count: Int = this.count,
          include_answers: Boolean = this.include_answers,
          conversation: List<SuggestionConversationChatMessage> = this.conversation,
          conversation_history: List<SuggestionConversationSummary> = this.conversation_history,
          unknownFields: ByteString = this.unknownFields,
     ): GetSuggestionsRequest = GetSuggestionsRequest(query, count, include_answers, conversation, conversation_history, unknownFields)

     public companion object {
         // The type URL uses the type.googleapis.com prefix for packing into Any. The null
         // identity means a message-typed field is never skipped for equalling a default, and
         // chat.proto is recorded as the source file.
         @JvmField
          public val ADAPTER: ProtoAdapter<GetSuggestionsRequest> = object : ProtoAdapter<GetSuggestionsRequest>(
              FieldEncoding.LENGTH_DELIMITED,
              GetSuggestionsRequest::class,
              "type.googleapis.com/pellevo.GetSuggestionsRequest",
              Syntax.PROTO_3,
              null,
              "chat.proto"
          ) {
              // The size starts at the unknownFields byte count and adds a tagged size only for
              // non-default scalars. A repeated adapter adds one tag-and-length entry per element
              // and nothing for an empty list, so an all-default message with no unknown bytes
              // sizes to 0.
              public override fun encodedSize(`value`: GetSuggestionsRequest): Int {
                  var size = value.unknownFields.size
                  if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query)
                  if (value.count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.count)
                  if (value.include_answers) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.include_answers)
                  size += SuggestionConversationChatMessage.ADAPTER.asRepeated().encodedSizeWithTag(
                      4, 
                      value.conversation
                  )
                  size += SuggestionConversationSummary.ADAPTER.asRepeated().encodedSizeWithTag(
                      5, 
                      value.conversation_history
                  )
                  return size
              }

              // Fields are written in ascending tag order, and the retained unknown bytes are
              // appended last.
              public override fun encode(writer: ProtoWriter, `value`: GetSuggestionsRequest): Unit {
                  if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
                  if (value.count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.count)
                  if (value.include_answers) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.include_answers)
                  SuggestionConversationChatMessage.ADAPTER.asRepeated().encodeWithTag(writer, 4,
                      value.conversation)
                  SuggestionConversationSummary.ADAPTER.asRepeated().encodeWithTag(writer, 5,
                      value.conversation_history)
                  writer.writeBytes(value.unknownFields)
              }

              // The reverse writer fills its buffer from the end, so fields go in the opposite
              // order (unknown bytes first, tag 1 last) and the bytes come out in the same layout
              // as the forward encode.
              public override fun encode(writer: ReverseProtoWriter, `value`: GetSuggestionsRequest): Unit {
                  writer.writeBytes(value.unknownFields)
                  SuggestionConversationSummary.ADAPTER.asRepeated().encodeWithTag(writer, 5,
                      value.conversation_history)
                  SuggestionConversationChatMessage.ADAPTER.asRepeated().encodeWithTag(writer, 4,
                      value.conversation)
                  if (value.include_answers) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.include_answers)
                  if (value.count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.count)
                  if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
              }

              public override fun decode(reader: ProtoReader): GetSuggestionsRequest {
                  // Locals start at the proto3 defaults, so any tag absent from the input leaves
                  // its field at the default.
                  var query: String = ""
                  var count: Int = 0
                  var include_answers: Boolean = false
                  val conversation = mutableListOf<SuggestionConversationChatMessage>()
                  val conversation_history = mutableListOf<SuggestionConversationSummary>()
                  // forEachTag returns the bytes of every tag routed to readUnknownField, and
                  // these become unknownFields so that re-encoding preserves them.
                  val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                          // If a scalar tag appears more than once, the last value read wins; by
                          // contrast, each occurrence of tag 4 or 5 appends one element.
                          1 -> query = ProtoAdapter.STRING.decode(reader)
                          2 -> count = ProtoAdapter.INT32.decode(reader)
                          3 -> include_answers = ProtoAdapter.BOOL.decode(reader)
                          4 -> conversation.add(SuggestionConversationChatMessage.ADAPTER.decode(reader))
                          5 -> conversation_history.add(SuggestionConversationSummary.ADAPTER.decode(reader))
                          else -> reader.readUnknownField(tag)
                      }
                  }
                  return GetSuggestionsRequest(
                      query = query,
                      count = count,
                      include_answers = include_answers,
                      conversation = conversation,
                      conversation_history = conversation_history,
                      unknownFields = unknownFields
                  )
              }

              // Each nested element is redacted by its own adapter and unknownFields are dropped,
              // while query, count and include_answers pass through unchanged.
              public override fun redact(`value`: GetSuggestionsRequest): GetSuggestionsRequest =
                  value.copy(
                      conversation = value.conversation.redactElements(SuggestionConversationChatMessage.ADAPTER),
                      conversation_history =
                      value.conversation_history.redactElements(SuggestionConversationSummary.ADAPTER),
                      unknownFields = ByteString.EMPTY
                  )
          }
         private const val serialVersionUID: Long = 0L
     }
}
