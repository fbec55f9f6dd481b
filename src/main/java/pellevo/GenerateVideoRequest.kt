/*
 * Carries a video generation request as a Wire message in which only parent_post_id follows the
 * skip-if-default rule. prompt, mode and video_length are nullable, and null is what marks them
 * absent. Encoding writes the present fields in tag order followed by unknown bytes, and decode
 * reverses that, leaving null for any of those three tags it does not see.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * One video generation: the post it animates ([parent_post_id]), the prompt and mode, and the
 * length in seconds. The server answers with a stream of [StreamingVideoGenerationResponse].
 */
class GenerateVideoRequest(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "parentPostId",
      schemaIndex = 0,
  )
  val parent_post_id: String = "",
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
  val prompt: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2)
  val mode: String? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      jsonName = "videoLength",
      schemaIndex = 3,
  )
  val video_length: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GenerateVideoRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Visible to Kotlin with a deprecation warning rather than hidden, and always throws
   * AssertionError; build instances with the constructor instead.
   */
  @Deprecated(message = "Builders are not available")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Has no identity shortcut. A null field equals only another null, so a null prompt and an empty
   * prompt differ.
   */
  override fun equals(other: Any?): Boolean = other is GenerateVideoRequest && unknownFields == other.unknownFields &&
    parent_post_id == other.parent_post_id && prompt == other.prompt && mode == other.mode && video_length == other.video_length

  /**
   * Built from a fresh list on every call rather than cached, and combines the unknown bytes with
   * all four fields.
   */
  override fun hashCode(): Int = listOf(unknownFields, parent_post_id, prompt, mode, video_length).hashCode()

  /**
   * parent_post_id always appears, even when empty; the other three appear only when not null.
   */
  override fun toString(): String {
    val result = mutableListOf("""parent_post_id=${sanitize(parent_post_id)}""")
    if (prompt != null) result += """prompt=${sanitize(prompt)}"""
    if (mode != null) result += """mode=${sanitize(mode)}"""
    if (video_length != null) result += """video_length=$video_length"""
    return result.joinToString(prefix = "GenerateVideoRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GenerateVideoRequest> = object : ProtoAdapter<GenerateVideoRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GenerateVideoRequest::class,
      "type.googleapis.com/pellevo.GenerateVideoRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(value: GenerateVideoRequest): Int {
        var size = value.unknownFields.size
        // parent_post_id is skipped when empty. The nullable fields rely on Wire's adapters
        // returning 0 for a null value. So video_length 0 still costs 2 bytes (tag plus a one-byte
        // varint), and an empty prompt costs 2 (tag plus a zero length).
        if (value.parent_post_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.parent_post_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.prompt)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.mode)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.video_length)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GenerateVideoRequest) {
        if (value.parent_post_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.parent_post_id)
        // A null value writes nothing; any non-null value, even an empty string, is written.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.prompt)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mode)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.video_length)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GenerateVideoRequest {
        var parent_post_id = ""
        var prompt: String? = null
        var mode: String? = null
        var video_length: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> parent_post_id = ProtoAdapter.STRING.decode(reader)
            2 -> prompt = ProtoAdapter.STRING.decode(reader)
            3 -> mode = ProtoAdapter.STRING.decode(reader)
            4 -> video_length = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The arguments are positional and must follow the constructor order: parent_post_id,
        // prompt, mode, video_length, unknownFields.
        return GenerateVideoRequest(parent_post_id, prompt, mode, video_length, unknownFields)
      }

      // Rebuilt with the four fields and default unknownFields, so only the unknown bytes are
      // dropped.
      override fun redact(value: GenerateVideoRequest): GenerateVideoRequest =
        GenerateVideoRequest(value.parent_post_id, value.prompt, value.mode, value.video_length)
    }

    private const val serialVersionUID: Long = 0L
  }
}
