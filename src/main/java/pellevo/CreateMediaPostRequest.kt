/*
 * Carries an enum post type and three optional strings, and its ADAPTER sizes, writes, reads and
 * redacts them in protobuf form. The type is skipped only when it equals MEDIA_POST_TYPE_INVALID.
 * The three strings are nullable and written whenever non-null, so an empty string is still sent
 * and stays distinct from null after decode. If decode meets an enum number that
 * MediaPostType.ADAPTER rejects, the field keeps its earlier value and the raw number goes into
 * unknownFields, so a later encode writes it back out.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from media.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class CreateMediaPostRequest(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.MediaPostType#ADAPTER",
    jsonName = "mediaType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val media_type: MediaPostType = MediaPostType.MEDIA_POST_TYPE_INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "mediaUrl",
    schemaIndex = 1,
  )
  public val media_url: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "parentPostId",
    schemaIndex = 2,
  )
  public val parent_post_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  public val prompt: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateMediaPostRequest, Nothing>(ADAPTER, unknownFields) {

  /**
   * Hidden from Kotlin, and any call from Java throws AssertionError; changed requests come from
   * copy().
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes count toward equality, including an unrecognised enum number captured by decode.
   * Two requests that both hold MEDIA_POST_TYPE_INVALID can therefore still differ there.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateMediaPostRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (media_type != other.media_type) return false
    if (media_url != other.media_url) return false
    if (parent_post_id != other.parent_post_id) return false
    if (prompt != other.prompt) return false
    return true
  }

  /**
   * media_type contributes Enum.hashCode, which is identity-based, so the cached value can differ
   * between JVM runs even for equal requests. Null strings add 0, and 0 as a total counts as not
   * computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + media_type.hashCode()
      result = result * 37 + (media_url?.hashCode() ?: 0)
      result = result * 37 + (parent_post_id?.hashCode() ?: 0)
      result = result * 37 + (prompt?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * media_type is always printed through its toString. The strings appear only when non-null, each
   * through sanitize, so an empty but present string still shows up.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """media_type=$media_type"""
    if (media_url != null) result += """media_url=${sanitize(media_url)}"""
    if (parent_post_id != null) result += """parent_post_id=${sanitize(parent_post_id)}"""
    if (prompt != null) result += """prompt=${sanitize(prompt)}"""
    return result.joinToString(prefix = "CreateMediaPostRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    media_type: MediaPostType = this.media_type,
    media_url: String? = this.media_url,
    parent_post_id: String? = this.parent_post_id,
    prompt: String? = this.prompt,
    unknownFields: ByteString = this.unknownFields,
  ): CreateMediaPostRequest = CreateMediaPostRequest(media_type, media_url, parent_post_id, prompt, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateMediaPostRequest> = object : ProtoAdapter<CreateMediaPostRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateMediaPostRequest::class,
      "type.googleapis.com/pellevo.CreateMediaPostRequest",
      Syntax.PROTO_3,
      null,
      "media.proto"
    ) {
      // media_type is sized by MediaPostType.ADAPTER as a varint under tag 1. A non-null empty
      // prompt still costs 2 bytes (key plus zero length), which is what separates it from null.
      override fun encodedSize(`value`: CreateMediaPostRequest): Int {
        var size = value.unknownFields.size
        if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID) size += MediaPostType.ADAPTER.encodedSizeWithTag(1, value.media_type)
        if (value.media_url != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.media_url)
        if (value.parent_post_id != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.parent_post_id)
        if (value.prompt != null) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.prompt)
        return size
      }

      // Forward order is tag 1 to 4, then unknown bytes, including any enum number that decode
      // could not map.
      override fun encode(writer: ProtoWriter, `value`: CreateMediaPostRequest) {
        if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID) MediaPostType.ADAPTER.encodeWithTag(writer, 1, value.media_type)
        if (value.media_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.media_url)
        if (value.parent_post_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.parent_post_id)
        if (value.prompt != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so tags are written 4 down to 1 after the unknown
      // bytes, giving the same output as the forward method.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateMediaPostRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.prompt != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt)
        if (value.parent_post_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.parent_post_id)
        if (value.media_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.media_url)
        if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID) MediaPostType.ADAPTER.encodeWithTag(writer, 1, value.media_type)
      }

      // Nullable locals start at null, so an absent string decodes as null, not as an empty
      // string.
      override fun decode(reader: ProtoReader): CreateMediaPostRequest {
        var media_type: MediaPostType = MediaPostType.MEDIA_POST_TYPE_INVALID
        var media_url: String? = null
        var parent_post_id: String? = null
        var prompt: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Example: tag 1 carrying a number MediaPostType.ADAPTER rejects throws
            // EnumConstantNotFoundException. media_type then keeps its prior value,
            // MEDIA_POST_TYPE_INVALID if nothing earlier set it, and the number is stored as a
            // tag-1 varint among the unknown bytes. Re-encoding places it after the known fields.
            1 -> try {
              media_type = MediaPostType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> media_url = ProtoAdapter.STRING.decode(reader)
            3 -> parent_post_id = ProtoAdapter.STRING.decode(reader)
            4 -> prompt = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateMediaPostRequest(
          media_type = media_type,
          media_url = media_url,
          parent_post_id = parent_post_id,
          prompt = prompt,
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields also discards any unrecognised enum number kept by decode;
      // media_type and the three strings are copied unchanged.
      override fun redact(`value`: CreateMediaPostRequest): CreateMediaPostRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
