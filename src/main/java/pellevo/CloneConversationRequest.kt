/*
 * Holds one share link identifier and converts it to and from protobuf bytes through the companion
 * ADAPTER. Tags it does not map are kept as raw bytes in unknownFields, which equals, hashCode,
 * copy and both encode paths carry along with the field.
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
import java.util.ArrayList
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * share_link_id defaults to the empty string, which the adapter treats as absent and leaves out of
 * the encoded bytes; unknownFields holds tags read during decoding that this class does not map.
 */
class CloneConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shareLinkId",
    schemaIndex = 0,
  )
  val share_link_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CloneConversationRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CloneConversationRequest) return false
    // Unknown bytes count toward equality, so two requests with the same share_link_id but
    // different preserved tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (share_link_id != other.share_link_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash as not yet computed, so a hash that really works out to zero is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + share_link_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    result += """share_link_id=${sanitize(share_link_id)}"""
    return result.joinToString(prefix = "CloneConversationRequest{", separator = ", ", postfix = "}")
  }

  fun copy(share_link_id: String = this.share_link_id, unknownFields: ByteString = this.unknownFields): CloneConversationRequest = CloneConversationRequest(share_link_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CloneConversationRequest> = object : ProtoAdapter<CloneConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CloneConversationRequest::class, 
      "type.googleapis.com/pellevo.CloneConversationRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: CloneConversationRequest): Int {
        var size = value.unknownFields.size
        // Example: share_link_id "abc" adds 5 bytes, one key byte for tag 1, one length byte and
        // three content bytes; the empty string adds nothing.
        if (value.share_link_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.share_link_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CloneConversationRequest) {
        if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the back, so unknown bytes go in first and land
      // after field 1, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CloneConversationRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link_id)
      }

      override fun decode(reader: ProtoReader): CloneConversationRequest {
        var share_link_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins; a missing tag leaves the
            // empty default.
            1 -> share_link_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CloneConversationRequest(
          share_link_id = share_link_id,
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown bytes but keeps share_link_id, whose field annotation carries
      // no redaction marker.
      override fun redact(`value`: CloneConversationRequest): CloneConversationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
