/*
 * Carries one title string and converts it to and from protobuf bytes through the ADAPTER in its
 * companion object. encodedSize and both encode methods skip an empty title, so an instance with
 * only the default title encodes to just its retained unknown bytes. decode keeps any tag other
 * than 1 as unknown bytes, and redact returns a copy without them.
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
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class CreateConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateConversationRequest, Nothing>(ADAPTER, unknownFields) {

  /**
   * Hidden from Kotlin, and any call from Java throws AssertionError; copy() is the way to change
   * the title.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes take part in equality, so the same title with different retained unknown fields
   * compares unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateConversationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    return true
  }

  /**
   * Example: unknown-bytes hash u and title "a" give u * 37 + 97, with silent Int overflow. The
   * result is cached in the base class, and a result of 0 counts as not computed, so it is
   * recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    return result.joinToString(prefix = "CreateConversationRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    title: String = this.title,
    unknownFields: ByteString = this.unknownFields,
  ): CreateConversationRequest = CreateConversationRequest(title, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateConversationRequest> = object : ProtoAdapter<CreateConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateConversationRequest::class,
      "type.googleapis.com/pellevo.CreateConversationRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // The length counts UTF-8 bytes, not chars: "hi" adds 1 key + 1 length + 2 = 4 bytes, while
      // "é" adds 1 + 1 + 2 = 4 as well.
      override fun encodedSize(`value`: CreateConversationRequest): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateConversationRequest) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first because the reverse writer fills from the end, so the output
      // matches the forward encode: title, then unknowns.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateConversationRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // If tag 1 repeats, the last title read wins. Every other tag ends up in the bytes returned
      // by forEachTag.
      override fun decode(reader: ProtoReader): CreateConversationRequest {
        var title: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateConversationRequest(
          title = title,
          unknownFields = unknownFields
        )
      }

      // Only the retained unknown bytes are cleared; the title itself is kept.
      override fun redact(`value`: CreateConversationRequest): CreateConversationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
