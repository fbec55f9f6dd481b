/*
 * Holds a proto3 message with a single repeated field of SourcePostsForStory items and converts it
 * to and from protobuf wire bytes through the Wire library. The companion ADAPTER computes sizes,
 * writes, reads and redacts instances. Bytes for tags the adapter does not recognise are kept in
 * unknownFields and written back after the known field. copy, equals and hashCode all take those
 * bytes into account, so they survive a decode-then-encode round trip.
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

public class GetSourcePostsResponse(
  story_posts: List<SourcePostsForStory> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSourcePostsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.SourcePostsForStory#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "storyPosts",
    schemaIndex = 0,
  )
  /**
   * Stored through immutableCopyOf rather than as the caller's list. Repeated fields have no
   * separate absent state, so an empty list is what a message without any tag-1 entries decodes
   * to.
   */
  public val story_posts: List<SourcePostsForStory> =
      immutableCopyOf("story_posts", story_posts)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws, so copy is the way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(story_posts: List<SourcePostsForStory> = this.story_posts, unknownFields:
      ByteString = this.unknownFields): GetSourcePostsResponse =
      GetSourcePostsResponse(story_posts, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSourcePostsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (story_posts != other.story_posts) return false
    return true
  }

  override fun hashCode(): Int {
    // The superclass field caches the hash, with 0 meaning not yet computed, so a message whose
    // real hash is 0 is recomputed on each call. Example: an unknown-bytes hash of 2 and a list
    // hash of 5 give 2*37+5 = 79.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + story_posts.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as GetSourcePostsResponse{}.
    if (story_posts.isNotEmpty()) result += """story_posts=$story_posts"""
    return result.joinToString(prefix = "GetSourcePostsResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSourcePostsResponse> = object : ProtoAdapter<GetSourcePostsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSourcePostsResponse::class, 
      "type.googleapis.com/pellevo.GetSourcePostsResponse", 
      Syntax.PROTO_3, 
      null, 
      "highlights.proto"
    ) {
      override fun encodedSize(value: GetSourcePostsResponse): Int {
        var size = value.unknownFields.size
        // Each element counts with its own tag-1 header; the unknown bytes are added as raw length
        // because they already carry their tags.
        size += SourcePostsForStory.ADAPTER.asRepeated().encodedSizeWithTag(1, value.story_posts)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetSourcePostsResponse) {
        SourcePostsForStory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.story_posts)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetSourcePostsResponse) {
        // The reverse writer fills its output from the end, so it writes the unknown bytes first
        // to leave them after the list, matching the byte order of the forward encode.
        writer.writeBytes(value.unknownFields)
        SourcePostsForStory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.story_posts)
      }

      override fun decode(reader: ProtoReader): GetSourcePostsResponse {
        val story_posts = mutableListOf<SourcePostsForStory>()
        // forEachTag calls this block once per field and returns whatever readUnknownField
        // collected. Each tag-1 occurrence appends one element, so entries keep their wire order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> story_posts.add(SourcePostsForStory.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSourcePostsResponse(
          story_posts = story_posts,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through its own adapter, and the unknown bytes are dropped
      // because their content cannot be inspected.
      override fun redact(value: GetSourcePostsResponse): GetSourcePostsResponse = value.copy(
        story_posts = value.story_posts.redactElements(SourcePostsForStory.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
