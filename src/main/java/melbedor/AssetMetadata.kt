/*
 * A message with no declared fields: everything it holds is the bytes that arrive under tags this
 * build does not know. Equality, hashing, size, both encoders and redaction act on those bytes
 * alone, and decoding sends every tag down the unknown-field path. A default instance encodes to
 * zero bytes, and any instance prints as AssetMetadata{}.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from asset.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class AssetMetadata(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AssetMetadata, Nothing>(ADAPTER, unknownFields) {

  /**
   * Hidden from Kotlin callers, and a Java caller gets an AssertionError, so copy is the only way
   * to derive a changed value.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AssetMetadata) return false
    if (unknownFields != other.unknownFields) return false

    return true
  }

  /**
   * The result is kept in the base class's hashCode slot; 0 counts as not yet computed, so a hash
   * that comes out 0 is worked out again on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()

      super.hashCode = result
    }
    return result
  }

  /**
   * The unknown bytes are never printed, so the list stays empty and every instance prints the
   * same text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()

    return result.joinToString(prefix = "AssetMetadata{", separator = ", ", postfix = "}")
  }

  public fun copy(

    unknownFields: ByteString = this.unknownFields,
  ): AssetMetadata = AssetMetadata(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AssetMetadata> = object : ProtoAdapter<AssetMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      AssetMetadata::class,
      "type.googleapis.com/melbedor.AssetMetadata",
      Syntax.PROTO_3,
      null,
      "asset.proto"
    ) {
      override fun encodedSize(`value`: AssetMetadata): Int {
        var size = value.unknownFields.size

        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AssetMetadata) {

        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AssetMetadata) {
        writer.writeBytes(value.unknownFields)

      }

      // forEachTag reads to the end of the message and returns what readUnknownField collected, so
      // every field this build can't name survives decoding.
      override fun decode(reader: ProtoReader): AssetMetadata {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AssetMetadata(
          unknownFields = unknownFields
        )
      }

      // With the unknown bytes dropped nothing is left, so the redacted value equals
      // AssetMetadata().
      override fun redact(`value`: AssetMetadata): AssetMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
