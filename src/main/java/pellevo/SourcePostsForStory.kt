/*
 * Holds the list of posts that belong to one story, keyed by a story id, as a proto3 message, and
 * converts it to and from the protobuf wire format. The companion ADAPTER does all encoding, size
 * calculation, decoding and redaction; the class itself only stores values and supplies equality,
 * hashing, text form and copy. The story id is written only when it is non-empty, posts are
 * written as repeated field 2 with one entry per element, and any unrecognized tags read during
 * decoding are kept in unknownFields and written back out on the next encode.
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

class SourcePostsForStory(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "storyId",
    schemaIndex = 0,
  )
  val story_id: String = "",
  posts: List<XPost> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SourcePostsForStory, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "pellevo.XPost#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Stored as an unmodifiable copy made by immutableCopyOf, so changing the caller's list after
   * construction does not change the message.
   */
  val posts: List<XPost> = immutableCopyOf("posts", posts)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; build changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    story_id: String = this.story_id,
    posts: List<XPost> = this.posts,
    unknownFields: ByteString = this.unknownFields,
  ): SourcePostsForStory = SourcePostsForStory(story_id, posts, unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with the same story id and posts are
   * unequal if one was decoded with extra tags the other lacks.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SourcePostsForStory) return false
    if (unknownFields != other.unknownFields) return false
    if (story_id != other.story_id) return false
    if (posts != other.posts) return false
    return true
  }

  /**
   * The hash is cached in the base class, with 0 meaning not yet computed; a message whose
   * combined hash happens to be 0 is simply recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + story_id.hashCode()
      result = result * 37 + posts.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """story_id=${sanitize(story_id)}"""
    // The story id is always shown, even when empty, while an empty posts list is left out of the
    // text.
    if (posts.isNotEmpty()) result += """posts=$posts"""
    return result.joinToString(prefix = "SourcePostsForStory{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SourcePostsForStory> = object :
        ProtoAdapter<SourcePostsForStory>(
      FieldEncoding.LENGTH_DELIMITED, 
      SourcePostsForStory::class, 
      "type.googleapis.com/pellevo.SourcePostsForStory", 
      Syntax.PROTO_3, 
      null, 
      "highlights.proto"
    ) {
      // Must agree byte for byte with encode. For story_id "abc" the string costs 5 bytes (1 tag
      // byte, 1 length byte, 3 characters), and an empty posts list adds nothing.
      override fun encodedSize(value: SourcePostsForStory): Int {
        var size = value.unknownFields.size
        if (value.story_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.story_id)
        size += XPost.ADAPTER.asRepeated().encodedSizeWithTag(2, value.posts)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SourcePostsForStory) {
        if (value.story_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.story_id)
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.posts)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written in the opposite
      // order to the forward encode; the bytes it produces come out in the same order.
      override fun encode(writer: ReverseProtoWriter, value: SourcePostsForStory) {
        writer.writeBytes(value.unknownFields)
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.posts)
        if (value.story_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.story_id)
      }

      override fun decode(reader: ProtoReader): SourcePostsForStory {
        var story_id: String = ""
        val posts = mutableListOf<XPost>()
        // forEachTag loops until the message ends and returns the bytes of every tag sent to
        // readUnknownField. A repeated tag 1 keeps the last value, while each tag 2 appends one
        // more post.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> story_id = ProtoAdapter.STRING.decode(reader)
            2 -> posts.add(XPost.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SourcePostsForStory(
          story_id = story_id,
          posts = posts,
          unknownFields = unknownFields
        )
      }

      // The story id is kept as it is; each post is passed through XPost's own redaction and
      // unrecognized fields are dropped.
      override fun redact(value: SourcePostsForStory): SourcePostsForStory = value.copy(
        posts = value.posts.redactElements(XPost.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
