/*
 * Holds one page of shared media posts plus a cursor for the following page, and converts it to
 * and from protobuf bytes through the companion ADAPTER. Decoding collects each tag-1 entry into
 * the post list and takes the cursor from tag 2. Unrecognised tags are kept as raw bytes, which
 * encoding writes back after the known fields. The object is read-only, so copy produces variants,
 * and equals, hashCode and toString all cover the posts, the cursor and the unknown bytes.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class ListSharedMediaPostsResponse(
  posts: List<SharedMediaPostItem> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nextCursor",
    schemaIndex = 1,
  )
  public val next_cursor: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListSharedMediaPostsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.SharedMediaPostItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * immutableCopyOf makes the stored list read-only, so the posts cannot be altered through the
   * message.
   */
  public val posts: List<SharedMediaPostItem> = immutableCopyOf("posts", posts)

  @Deprecated(message = "Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    posts: List<SharedMediaPostItem> = this.posts,
    next_cursor: String? = this.next_cursor,
    unknownFields: ByteString = this.unknownFields,
  ): ListSharedMediaPostsResponse = ListSharedMediaPostsResponse(posts, next_cursor, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSharedMediaPostsResponse) return false
    // Unknown bytes are compared too, so equal posts and cursors still differ if their
    // unrecognised tags differ.
    if (unknownFields != other.unknownFields) return false
    if (posts != other.posts) return false
    if (next_cursor != other.next_cursor) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // of exactly 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 + fieldHash, in the same order that equals checks
      // them.
      result = result * 37 + posts.hashCode()
      result = result * 37 + (next_cursor?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty parts are left out, so a response with no posts and cursor "c9" prints as
    // ListSharedMediaPostsResponse{next_cursor=c9}.
    if (posts.isNotEmpty()) result += """posts=$posts"""
    if (next_cursor != null) result += """next_cursor=${sanitize(next_cursor)}"""
    return result.joinToString(prefix = "ListSharedMediaPostsResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListSharedMediaPostsResponse> = object :
        ProtoAdapter<ListSharedMediaPostsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListSharedMediaPostsResponse::class, 
      "type.googleapis.com/pellevo.ListSharedMediaPostsResponse", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      public override fun encodedSize(`value`: ListSharedMediaPostsResponse): Int {
        var size = value.unknownFields.size
        // Every post is sized as its own tag-1 entry with a length prefix, so an empty list
        // contributes 0 bytes.
        size += SharedMediaPostItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.posts)
        // The cursor "c9" adds 4 bytes (key, length and two payload bytes), and a null cursor adds
        // 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_cursor)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ListSharedMediaPostsResponse):
          Unit {
        SharedMediaPostItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.posts)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_cursor)
        // Unknown bytes are written last so they follow the known fields.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`:
          ListSharedMediaPostsResponse): Unit {
        // ReverseProtoWriter fills its output back to front, so writing unknown bytes first and
        // posts last gives the forward byte order.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_cursor)
        SharedMediaPostItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.posts)
      }

      public override fun decode(reader: ProtoReader): ListSharedMediaPostsResponse {
        var next_cursor: String? = null
        val posts = mutableListOf<SharedMediaPostItem>()
        // forEachTag walks every field and returns the bytes saved by readUnknownField as the
        // unknownFields value.
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          // Posts are appended in arrival order, so multiple tag-1 entries build up the list.
          1 -> posts.add(SharedMediaPostItem.ADAPTER.decode(reader))
          // If tag 2 appears more than once, the last value read wins.
          2 -> next_cursor = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        }
        return ListSharedMediaPostsResponse(
          posts = posts,
          next_cursor = next_cursor,
          unknownFields = unknownFields
        )
      }

      // Each post is redacted through its own adapter and the unknown bytes are removed, but
      // next_cursor is kept unchanged.
      public override fun redact(`value`: ListSharedMediaPostsResponse):
          ListSharedMediaPostsResponse = value.copy(
        posts = value.posts.redactElements(SharedMediaPostItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This fixes the Java serialization version id for the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
