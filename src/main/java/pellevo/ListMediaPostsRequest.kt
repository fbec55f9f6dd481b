/*
 * Carries three optional paging inputs as nullable fields, so null means absent while a set zero,
 * empty string or false is still sent. The companion ADAPTER sizes, writes and reads the message.
 * encodedSize must agree with what encode emits, and the reverse writer takes the fields in
 * descending tag order. decode fills locals before building one instance, and equals, hashCode and
 * toString read the same three fields plus unknownFields.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * One page of the user's media posts: at most [limit] posts after [cursor] (the previous page's
 * next_cursor; null for the first page). [liked] true keeps only the posts the user liked. Null
 * fields stay off the wire.
 */
public class ListMediaPostsRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0)
  public val limit: Int? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
  public val cursor: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", schemaIndex = 2)
  public val liked: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMediaPostsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Unlike the hidden form, this stays visible to Kotlin but still always throws AssertionError;
   * use copy to derive a changed request.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    limit: Int? = this.limit,
    cursor: String? = this.cursor,
    liked: Boolean? = this.liked,
    unknownFields: ByteString = this.unknownFields,
  ): ListMediaPostsRequest = ListMediaPostsRequest(limit, cursor, liked, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMediaPostsRequest) return false
    // Unknown bytes take part, so two requests with the same limit, cursor and liked but different
    // unknownFields are not equal.
    return unknownFields == other.unknownFields && limit == other.limit && cursor == other.cursor &&
        liked == other.liked
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null fields add 0. Example: unknownFields hash h, limit 10, cursor null and liked null
      // give ((h*37 + 10)*37 + 0)*37 + 0, with Int overflow wrapping.
      result = result * 37 + (limit?.hashCode() ?: 0)
      result = result * 37 + (cursor?.hashCode() ?: 0)
      result = result * 37 + (liked?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (limit != null) result += """limit=$limit"""
    // Only non-null fields appear, and cursor goes through sanitize before it is joined.
    if (cursor != null) result += """cursor=${sanitize(cursor)}"""
    if (liked != null) result += """liked=$liked"""
    return result.joinToString(prefix = "ListMediaPostsRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListMediaPostsRequest> = object : ProtoAdapter<ListMediaPostsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListMediaPostsRequest::class,
      "type.googleapis.com/pellevo.ListMediaPostsRequest",
      Syntax.PROTO_3,
      null,
      "media.proto"
    ) {
      public override fun encodedSize(`value`: ListMediaPostsRequest): Int {
        var size = value.unknownFields.size
        // A null value adds 0 bytes. Example: limit 10 is 1 key byte plus 1 varint byte, 2 in all;
        // a negative limit such as -1 takes a 10-byte varint, so 11.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.limit)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cursor)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.liked)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ListMediaPostsRequest) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.limit)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.liked)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ListMediaPostsRequest) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer lays bytes from the end backwards. Writing unknownFields first and
        // tags 3, 2, 1 after therefore yields the same forward order as the other encode.
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.liked)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.limit)
      }

      public override fun decode(reader: ProtoReader): ListMediaPostsRequest {
        var limit: Int? = null
        var cursor: String? = null
        var liked: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins; an absent
            // tag leaves the field null.
            1 -> limit = ProtoAdapter.INT32.decode(reader)
            2 -> cursor = ProtoAdapter.STRING.decode(reader)
            3 -> liked = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMediaPostsRequest(limit, cursor, liked, unknownFields)
      }

      // None of the three fields is cleared, so a redacted copy still carries limit, cursor and
      // liked.
      public override fun redact(`value`: ListMediaPostsRequest): ListMediaPostsRequest =
        value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
