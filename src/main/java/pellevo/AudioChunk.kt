/*
 * Holds one opaque byte payload and converts it to and from protobuf bytes through the ADAPTER in
 * its companion object. A write runs encodedSize and then one of the two encode methods, and both
 * must test the same condition so the predicted length matches the bytes written. decode rebuilds
 * an instance from a reader, and redact returns a copy without the retained unknown bytes. The
 * properties are read-only vals and changes go through copy(), so hashCode can cache its result in
 * the base class.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class AudioChunk(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val audio: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AudioChunk, Nothing>(ADAPTER, unknownFields) {

  /**
   * Hidden from Kotlin, and any call from Java throws AssertionError, so a changed instance must
   * come from copy().
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes count toward equality, so two chunks with the same audio but different retained
   * unknown fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AudioChunk) return false
    if (unknownFields != other.unknownFields) return false
    if (audio != other.audio) return false
    return true
  }

  /**
   * The sum is stored in the base class's hashCode field, where 0 means not yet computed, so a
   * message whose sum is 0 recomputes on every call; the arithmetic wraps silently on Int
   * overflow.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + audio.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """audio=$audio"""
    return result.joinToString(prefix = "AudioChunk{", separator = ", ", postfix = "}")
  }

  public fun copy(
    audio: ByteString = this.audio,
    unknownFields: ByteString = this.unknownFields,
  ): AudioChunk = AudioChunk(audio, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AudioChunk> = object : ProtoAdapter<AudioChunk>(
      FieldEncoding.LENGTH_DELIMITED,
      AudioChunk::class,
      "type.googleapis.com/pellevo.AudioChunk",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      // A set field costs a key, a length prefix and the payload: 300 audio bytes add 1 + 2 + 300
      // = 303 bytes on top of the unknown bytes.
      override fun encodedSize(`value`: AudioChunk): Int {
        var size = value.unknownFields.size
        if (value.audio != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.audio)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AudioChunk) {
        if (value.audio != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.audio)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the unknown bytes are written first
      // here to come out last, in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AudioChunk) {
        writer.writeBytes(value.unknownFields)
        if (value.audio != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.audio)
      }

      // If tag 1 repeats, the last value read wins. Every other tag goes to readUnknownField, and
      // forEachTag returns those collected bytes.
      override fun decode(reader: ProtoReader): AudioChunk {
        var audio: ByteString = ByteString.EMPTY
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> audio = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AudioChunk(
          audio = audio,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: AudioChunk): AudioChunk = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
