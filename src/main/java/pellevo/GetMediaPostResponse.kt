/*
 * Holds at most one MediaPost under tag 1, plus unrecognised bytes, and converts it to and from
 * protobuf bytes through the companion ADAPTER. Sizing, both encoders and decoding all treat a
 * null post as absent, so a response without a post encodes to just its unknown bytes. Redaction
 * hands the nested post to MediaPost's adapter.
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
import okio.ByteString

class GetMediaPostResponse(
  @field:WireField(
      tag = 1,
      adapter = "pellevo.MediaPost#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  val post: MediaPost? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetMediaPostResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMediaPostResponse) return false
    // Unknown bytes are compared before the post, so responses that differ only in preserved
    // unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (post != other.post) return false
    return true
  }

  /**
   * The base-class field caches the hash, and 0 means not yet computed, so a hash that happens to
   * equal 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (post?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (post != null) result += """post=$post"""
    return result.joinToString(prefix = "GetMediaPostResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    post: MediaPost? = this.post,
    unknownFields: ByteString = this.unknownFields,
  ): GetMediaPostResponse = GetMediaPostResponse(post, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetMediaPostResponse> = object : ProtoAdapter<GetMediaPostResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetMediaPostResponse::class, 
      "type.googleapis.com/pellevo.GetMediaPostResponse", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      override fun encodedSize(value: GetMediaPostResponse): Int {
        var size = value.unknownFields.size
        // The explicit null check mirrors encode; either way a null post adds no bytes to the
        // size.
        if (value.post != null) size += MediaPost.ADAPTER.encodedSizeWithTag(1, value.post)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetMediaPostResponse) {
        if (value.post != null) MediaPost.ADAPTER.encodeWithTag(writer, 1, value.post)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so unknown bytes are written first to end up after tag 1,
      // matching the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: GetMediaPostResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.post != null) MediaPost.ADAPTER.encodeWithTag(writer, 1, value.post)
      }

      override fun decode(reader: ProtoReader): GetMediaPostResponse {
        var post: MediaPost? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the earlier post instead of merging into it, so the last
            // occurrence wins.
            1 -> post = MediaPost.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMediaPostResponse(
          post = post,
          unknownFields = unknownFields
        )
      }

      // The nested post is redacted by its own adapter, and all unknown bytes are dropped.
      override fun redact(value: GetMediaPostResponse): GetMediaPostResponse = value.copy(
        post = value.post?.let(MediaPost.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
