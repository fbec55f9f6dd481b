/*
 * Holds an immutable proto3 message with one bytes field, user_public_key, together with the
 * ProtoAdapter that converts it to and from the wire format. The constructor and copy are the only
 * ways to build a value, because newBuilder always throws. equals and hashCode cover both the key
 * and any unknown fields kept from decoding. The adapter leaves the key out when it is empty, so
 * an empty key and a missing key encode identically and both decode to ByteString.EMPTY.
 */
package selbetra

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class CreateAnonUserRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    jsonName = "userPublicKey",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val user_public_key: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateAnonUserRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws an AssertionError and is hidden from Kotlin callers, who use the constructor or
   * copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateAnonUserRequest) return false
    // Unknown fields count toward equality, so two messages with the same key but different
    // preserved unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (user_public_key != other.user_public_key) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed, so a message whose hash
    // really is 0 is recomputed on every call. The value is the unknownFields hash times 37 plus
    // the key's hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + user_public_key.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """user_public_key=$user_public_key"""
    return result.joinToString(prefix = "CreateAnonUserRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(user_public_key: ByteString = this.user_public_key, unknownFields: ByteString =
      this.unknownFields): CreateAnonUserRequest = CreateAnonUserRequest(user_public_key,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateAnonUserRequest> = object :
        ProtoAdapter<CreateAnonUserRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateAnonUserRequest::class, 
      "type.googleapis.com/selbetra.CreateAnonUserRequest", 
      Syntax.PROTO_3, 
      null, 
      "selbetra.proto"
    ) {
      // Must agree byte for byte with encode. It counts the raw unknown-field length, plus the
      // tagged key only when the key is non-empty.
      public override fun encodedSize(`value`: CreateAnonUserRequest): Int {
        var size = value.unknownFields.size
        if (value.user_public_key != ByteString.EMPTY) size +=
            ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_public_key)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CreateAnonUserRequest) {
        if (value.user_public_key != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.user_public_key)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills bytes back to front. Writing the unknown fields first therefore
      // places them after the key in the final output, which matches the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CreateAnonUserRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.user_public_key != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.user_public_key)
      }

      public override fun decode(reader: ProtoReader): CreateAnonUserRequest {
        var user_public_key: ByteString = ByteString.EMPTY
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 assigns over the earlier value, so the last occurrence wins. Any other
            // tag is kept as raw bytes in unknownFields.
            1 -> user_public_key = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateAnonUserRequest(
          user_public_key = user_public_key,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown fields and keeps the key unchanged.
      public override fun redact(`value`: CreateAnonUserRequest): CreateAnonUserRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
