/*
 * Holds one page of media posts and the cursor for the next page. posts is a repeated message
 * field: each MediaPost goes out as its own tag-1 record, and decode appends one element per
 * record, so order and duplicates survive a round trip. next_cursor is nullable and is written
 * only when set. The companion ADAPTER keeps encodedSize, both encode forms and decode in step.
 * redact reaches into every post through MediaPost.ADAPTER.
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
 * Proto3 message from media.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class ListMediaPostsResponse(
  posts: List<MediaPost> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nextCursor",
    schemaIndex = 1,
  )
  public val next_cursor: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMediaPostsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.MediaPost#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The property is what immutableCopyOf returns for the passed list, not the argument itself;
   * equals, hashCode, copy and encoding all read this property.
   */
  public val posts: List<MediaPost> = immutableCopyOf("posts", posts)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMediaPostsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares posts pairwise in order, so the same posts in another order make the
    // responses unequal.
    if (posts != other.posts) return false
    if (next_cursor != other.next_cursor) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list hash depends on order and on each MediaPost's own hashCode; a null next_cursor
      // adds 0.
      result = result * 37 + posts.hashCode()
      result = result * 37 + (next_cursor?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty posts list and a null next_cursor are left out, so an empty response prints as
    // ListMediaPostsResponse{}.
    if (posts.isNotEmpty()) result += """posts=$posts"""
    if (next_cursor != null) result += """next_cursor=${sanitize(next_cursor)}"""
    return result.joinToString(prefix = "ListMediaPostsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    posts: List<MediaPost> = this.posts,
    next_cursor: String? = this.next_cursor,
    unknownFields: ByteString = this.unknownFields,
  ): ListMediaPostsResponse = ListMediaPostsResponse(posts, next_cursor, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListMediaPostsResponse> = object : ProtoAdapter<ListMediaPostsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListMediaPostsResponse::class,
      "type.googleapis.com/pellevo.ListMediaPostsResponse",
      Syntax.PROTO_3,
      null,
      "media.proto"
    ) {
      override fun encodedSize(`value`: ListMediaPostsResponse): Int {
        var size = value.unknownFields.size
        // An empty list adds 0 bytes; otherwise each post costs its key, its length prefix and its
        // encoded size.
        size += MediaPost.ADAPTER.asRepeated().encodedSizeWithTag(1, value.posts)
        if (value.next_cursor != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_cursor)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListMediaPostsResponse) {
        MediaPost.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.posts)
        if (value.next_cursor != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_cursor)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListMediaPostsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.next_cursor != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_cursor)
        // Written last into the reverse writer so the posts come first in the final bytes,
        // matching the forward encode.
        MediaPost.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.posts)
      }

      override fun decode(reader: ProtoReader): ListMediaPostsResponse {
        val posts = mutableListOf<MediaPost>()
        var next_cursor: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record becomes one element, and records may be interleaved with tag 2 and
            // unknown tags without breaking order.
            1 -> posts.add(MediaPost.ADAPTER.decode(reader))
            2 -> next_cursor = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMediaPostsResponse(
          posts = posts,
          next_cursor = next_cursor,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ListMediaPostsResponse): ListMediaPostsResponse = value.copy(
        posts = value.posts.redactElements(MediaPost.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
