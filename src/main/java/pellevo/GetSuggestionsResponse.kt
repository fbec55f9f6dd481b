/*
 * Holds a proto3 suggestions response, a query string plus a repeated list of Suggestion messages,
 * and converts it to and from protobuf bytes through the Wire ProtoAdapter in ADAPTER. An empty
 * query is left off the wire, and each suggestion is encoded by Suggestion.ADAPTER as its own
 * tag-2 entry. Decoding appends one Suggestion per tag-2 occurrence and keeps unrecognized tags as
 * unknownFields. encodedSize, the forward encode and the reverse encode must skip the same fields
 * for the sizes and bytes to agree.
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
 * suggestions is a plain constructor parameter, so the class body can store an immutable copy
 * under the same name.
 */
public class GetSuggestionsResponse(
     @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
     )
     public val query: String = "",
     suggestions: List<Suggestion> = emptyList(),
     unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSuggestionsResponse, Nothing>(ADAPTER, unknownFields) {
     @field:WireField(
          tag = 2,
          adapter = "pellevo.Suggestion#ADAPTER",
          label = WireField.Label.REPEATED,
          schemaIndex = 1,
     )
     /**
      * The list is stored through immutableCopyOf, so later changes to the caller's list do not
      * reach this message.
      */
     val suggestions: List<Suggestion> = immutableCopyOf("suggestions", suggestions)

     @kotlin.Deprecated(message = "Shouldn't be used in Kotlin")
     override fun newBuilder(): Nothing {
          throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
     }

     public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is GetSuggestionsResponse) return false
          // Retained unknown bytes take part in equality, so matching query and suggestions alone
          // are not enough for two messages to be equal.
          if (unknownFields != other.unknownFields) return false
          if (query != other.query) return false
          if (suggestions != other.suggestions) return false
          return true
     }

     public override fun hashCode(): Int {
          // The result is cached in the hashCode field, with 0 meaning not yet computed. It
          // combines unknownFields, query and suggestions with a multiplier of 37.
          var result = hashCode
          if (result == 0) {
               result = unknownFields.hashCode()
               result = result * 37 + query.hashCode()
               result = result * 37 + suggestions.hashCode()
               hashCode = result
          }
          return result
     }

     /**
      * query is always printed, while suggestions appear only when the list is non-empty.
      */
     public override fun toString(): String {
          val result = mutableListOf<String>()
          result += "query=" + sanitize(query)
          if (suggestions.isNotEmpty()) result += "suggestions=" + suggestions
          return result.joinToString(
               separator = ", ",
               prefix = "GetSuggestionsResponse{",
               postfix = "}",
          )
     }

     /**
      * This rebuilds through the constructor, so the suggestions list is passed through
      * immutableCopyOf again.
      */
     public fun copy(
          query: String = this.query,
          suggestions: List<Suggestion> = this.suggestions,
          unknownFields: ByteString = this.unknownFields,
     ): GetSuggestionsResponse {
          return GetSuggestionsResponse(query, suggestions, unknownFields)
     }

     public companion object {
         @JvmField
         public val ADAPTER: ProtoAdapter<GetSuggestionsResponse> = object : ProtoAdapter<GetSuggestionsResponse>(
              FieldEncoding.LENGTH_DELIMITED,
              GetSuggestionsResponse::class,
              "type.googleapis.com/pellevo.GetSuggestionsResponse",
              Syntax.PROTO_3,
              null,
              "chat.proto"
          ) {
              // The size starts from the unknownFields byte count and adds tag 1 only for a
              // non-empty query; an empty suggestions list adds nothing.
              public override fun encodedSize(`value`: GetSuggestionsResponse): Int {
                  var size = value.unknownFields.size
                  if (value.query != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query)
                  size += Suggestion.ADAPTER.asRepeated().encodedSizeWithTag(
                      2, 
                      value.suggestions
                  )
                  return size
              }

              // Fields are written in tag order, 1 then 2, with unknown bytes appended last.
              public override fun encode(writer: ProtoWriter, `value`: GetSuggestionsResponse): Unit {
                  if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
                  Suggestion.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.suggestions)
                  writer.writeBytes(value.unknownFields)
              }

              // The reverse writer fills from the end, so the order here is mirrored to yield the
              // same bytes as the forward encode.
              public override fun encode(writer: ReverseProtoWriter, `value`: GetSuggestionsResponse): Unit {
                  writer.writeBytes(value.unknownFields)
                  Suggestion.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.suggestions)
                  if (value.query != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
              }

              // Because the query local starts empty, an absent tag 1 leaves query empty, and a
              // repeated tag 1 keeps the last value read.
              public override fun decode(reader: ProtoReader): GetSuggestionsResponse {
                  var query: String = ""
                  val suggestions = mutableListOf<Suggestion>()
                  val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                          1 -> query = ProtoAdapter.STRING.decode(reader)
                          2 -> suggestions.add(Suggestion.ADAPTER.decode(reader))
                          else -> reader.readUnknownField(tag)
                      }
                  }
                  return GetSuggestionsResponse(
                      query = query,
                      suggestions = suggestions,
                      unknownFields = unknownFields
                  )
              }

              // Each Suggestion is redacted by its own adapter and unknownFields are dropped,
              // while query is kept unchanged.
              public override fun redact(`value`: GetSuggestionsResponse): GetSuggestionsResponse =
                  value.copy(
                      suggestions = value.suggestions.redactElements(Suggestion.ADAPTER),
                      unknownFields = ByteString.EMPTY
                  )
          }
         private const val serialVersionUID: Long = 0L
     }
}
