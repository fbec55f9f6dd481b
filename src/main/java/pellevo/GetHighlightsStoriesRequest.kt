/*
 * Models a paging request with an integer limit and an optional text cursor, and keeps its proto3
 * codec in ADAPTER. Encoding runs through encodedSize and then one of the two encode methods.
 * decode rebuilds an instance from a ProtoReader and keeps any tags it does not know as
 * unknownFields, so they are written back unchanged on the next encode. Instances are immutable,
 * and copy and redact return new ones.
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
 * limit is marked OMIT_IDENTITY, so 0 is never written and decodes back as 0. cursor has no such
 * label and is nullable: null means absent, while an empty string is still written as tag 2.
 */
class GetHighlightsStoriesRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val limit: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  val cursor: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetHighlightsStoriesRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality includes unknownFields, so two requests with the same limit and cursor but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetHighlightsStoriesRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (limit != other.limit) return false
    if (cursor != other.cursor) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode slot, where 0 means not yet computed, so a hash
   * that works out to exactly 0 is computed again on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + limit.hashCode()
      result = result * 37 + cursor.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "limit=$limit"
    // cursor is left out when null and passed through sanitize otherwise, while limit always
    // appears, for example GetHighlightsStoriesRequest{limit=20}.
    if (cursor != null) result += """cursor=${sanitize(cursor)}"""
    return result.joinToString(prefix = "GetHighlightsStoriesRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    limit: Int = this.limit,
    cursor: String? = this.cursor,
    unknownFields: ByteString = this.unknownFields,
  ): GetHighlightsStoriesRequest = GetHighlightsStoriesRequest(limit, cursor, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetHighlightsStoriesRequest> = object : ProtoAdapter<GetHighlightsStoriesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetHighlightsStoriesRequest::class, 
      "type.googleapis.com/pellevo.GetHighlightsStoriesRequest", 
      Syntax.PROTO_3, 
      null, 
      "highlights.proto"
    ) {
      override fun encodedSize(`value`: GetHighlightsStoriesRequest): Int {
        var size = value.unknownFields.size
        // A zero limit adds nothing, matching encode, which skips it. For limit 20 this adds one
        // tag byte plus one varint byte.
        if (value.limit != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.limit)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cursor)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetHighlightsStoriesRequest) {
        if (value.limit != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.limit)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output back to front, so unknownFields are written first and
      // tag 2 before tag 1 to end up in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetHighlightsStoriesRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor)
        if (value.limit != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.limit)
      }

      override fun decode(reader: ProtoReader): GetHighlightsStoriesRequest {
        var limit = 0
        var cursor: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read wins.
            1 -> limit = ProtoAdapter.INT32.decode(reader)
            2 -> cursor = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetHighlightsStoriesRequest(
          limit = limit,
          cursor = cursor,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; limit and cursor are kept as they are.
      override fun redact(`value`: GetHighlightsStoriesRequest): GetHighlightsStoriesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
