/*
 * Defines a proto3 message with no declared fields, so every byte it reads is kept as an unknown
 * field and written back unchanged. Its ADAPTER decodes by sending every tag to readUnknownField.
 * Both encode paths write those stored bytes as they are, and encodedSize is just their length.
 * equals and hashCode depend only on those bytes.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.jvm.JvmField

class SubscriptionProviderX(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SubscriptionProviderX, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionProviderX) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached and is taken straight from the unknown bytes, matching what equals
   * compares.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * This never shows the stored bytes, so any two instances print alike even when equals says they
   * differ.
   */
  public override fun toString(): String = "SubscriptionProviderX{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): SubscriptionProviderX =
      SubscriptionProviderX(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionProviderX> = object :
        ProtoAdapter<SubscriptionProviderX>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionProviderX::class, 
      "type.googleapis.com/melbedor.SubscriptionProviderX", 
      Syntax.PROTO_3, 
      null, 
      "subscriptions.proto"
    ) {
      // With no known fields, the size is the raw unknown byte count; an empty message encodes to
      // 0 bytes.
      public override fun encodedSize(`value`: SubscriptionProviderX): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SubscriptionProviderX) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: SubscriptionProviderX) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SubscriptionProviderX {
        // Every tag is treated as unknown, so any input is preserved byte for byte in the returned
        // message.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return SubscriptionProviderX(
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields leaves an empty message, so every redacted value equals
      // SubscriptionProviderX().
      public override fun redact(`value`: SubscriptionProviderX): SubscriptionProviderX =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
