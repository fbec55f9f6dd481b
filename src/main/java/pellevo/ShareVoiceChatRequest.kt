/*
 * Holds, as an immutable proto3 message, a video payload as raw bytes and a text string, plus any
 * wire bytes under unrecognised tags. The companion ADAPTER sizes, encodes and decodes it. Empty
 * bytes and empty text are left off the wire, and decoding restores them as defaults. redact drops
 * only the unknown bytes and keeps both payload fields.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize

import kotlin.jvm.JvmField

import okio.ByteString

class ShareVoiceChatRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    jsonName = "videoBytes",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val video_bytes: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val text: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShareVoiceChatRequest, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    video_bytes: ByteString = this.video_bytes,
    text: String = this.text,
    unknownFields: ByteString = this.unknownFields,
  ): ShareVoiceChatRequest = ShareVoiceChatRequest(video_bytes, text, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShareVoiceChatRequest) return false
    // Preserved unknown bytes take part in equality, so they must match as well as the two fields.
    if (unknownFields != other.unknownFields) return false
    if (video_bytes != other.video_bytes) return false
    if (text != other.text) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks an uncomputed hash, so a real hash of 0 is recomputed on each call with the same
    // result.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + video_bytes.hashCode()
      result = result * 37 + text.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The payload is printed with ByteString's own toString, not with sanitize as text is.
    result += """video_bytes=$video_bytes"""
    result += """text=${sanitize(text)}"""
    return result.joinToString(prefix = "ShareVoiceChatRequest{", separator = ", ", postfix = "}")
  }

  @Deprecated("Builders are deprecated")
  public override fun newBuilder() = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ShareVoiceChatRequest> = object :
        ProtoAdapter<ShareVoiceChatRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShareVoiceChatRequest::class, 
      "type.googleapis.com/pellevo.ShareVoiceChatRequest", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      public override fun encodedSize(`value`: ShareVoiceChatRequest): Int {
        var size = value.unknownFields.size
        // The comparison with ByteString.EMPTY is by content. For example, a 1000-byte video adds
        // 1 key byte, 2 length bytes (1000 needs two varint bytes) and 1000 data bytes, 1003 in
        // all.
        if (value.video_bytes != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
            value.video_bytes)
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ShareVoiceChatRequest) {
        if (value.video_bytes != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.video_bytes)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse of the forward encode (unknown bytes, then tag 2, then tag 1) because the
      // reverse writer prepends, which yields the same final byte order.
      public override fun encode(writer: ReverseProtoWriter, `value`: ShareVoiceChatRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        if (value.video_bytes != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.video_bytes)
      }

      public override fun decode(reader: ProtoReader): ShareVoiceChatRequest {
        var video_bytes: ByteString = ByteString.EMPTY
        var text: String = ""
        // A repeated tag overwrites the earlier value. Tags other than 1 and 2 are kept as unknown
        // bytes, so they survive a re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> video_bytes = ProtoAdapter.BYTES.decode(reader)
            2 -> text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShareVoiceChatRequest(
          video_bytes = video_bytes,
          text = text,
          unknownFields = unknownFields
        )
      }

      // Both video_bytes and text survive redaction unchanged; only the preserved unknown bytes
      // are cleared.
      public override fun redact(`value`: ShareVoiceChatRequest): ShareVoiceChatRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
