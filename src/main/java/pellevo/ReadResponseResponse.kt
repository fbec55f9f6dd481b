/*
 * Holds one chunk of audio bytes as a proto3 message and converts it to and from the protobuf wire
 * format through the companion ADAPTER. The instance keeps the chunk together with the raw bytes
 * of any fields it does not recognize, so they survive a decode and re-encode round trip.
 * ADAPTER's size, encode and decode paths share one rule: an empty chunk is never written, so it
 * decodes back to ByteString.EMPTY.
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
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Message carrying a chunk of audio.
 */
public class ReadResponseResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    jsonName = "audioChunk",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  @JvmField
  public val audio_chunk: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReadResponseResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; instances are made only through the constructor or copy.
   */
  @Deprecated("Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(audio_chunk: ByteString = this.audio_chunk, unknownFields: ByteString =
      this.unknownFields): ReadResponseResponse = ReadResponseResponse(audio_chunk, unknownFields)

  /**
   * Two messages are equal only when both the chunk bytes and the preserved unknown bytes match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReadResponseResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (audio_chunk != other.audio_chunk) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where zero means not yet computed. For
   * example, an unknown-field hash u and a chunk hash c give u * 37 + c.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + audio_chunk.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """audio_chunk=$audio_chunk"""
    return result.joinToString(prefix = "ReadResponseResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReadResponseResponse> = object :
        ProtoAdapter<ReadResponseResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReadResponseResponse::class, 
      "type.googleapis.com/pellevo.ReadResponseResponse", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // This must match what encode writes. Unknown bytes count at their raw length, and tag 1
      // counts only for a non-empty chunk, so a default message sizes to zero.
      override fun encodedSize(value: ReadResponseResponse): Int {
        var size = value.unknownFields.size
        if (value.audio_chunk != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
            value.audio_chunk)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReadResponseResponse) {
        if (value.audio_chunk != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.audio_chunk)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the unknown bytes are written first
      // here to land after tag 1, matching the forward byte order.
      override fun encode(writer: ReverseProtoWriter, value: ReadResponseResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.audio_chunk != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.audio_chunk)
      }

      // Tags are read until the message ends. If tag 1 repeats, the last chunk wins, and every
      // other tag is kept in unknownFields.
      override fun decode(reader: ProtoReader): ReadResponseResponse {
        var audio_chunk: ByteString = ByteString.EMPTY
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> audio_chunk = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReadResponseResponse(
          audio_chunk = audio_chunk,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes; the audio chunk is kept unchanged.
      override fun redact(value: ReadResponseResponse): ReadResponseResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
