/*
 * Defines an empty proto3 message whose whole state is the unknownFields bytes. Through the
 * companion ADAPTER, decode reads tags until the message ends and keeps each one raw, while encode
 * and encodedSize write and count exactly those bytes. A round trip therefore returns the same
 * bytes, and a default instance has size 0.
 */
package auth_mgmt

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
 * Proto3 message from auth_mgmt.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class UpdateProfileImageResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateProfileImageResponse, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any two instances with no unknown bytes are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateProfileImageResponse) return false
    if (unknownFields != other.unknownFields) return false

    return true
  }

  /**
   * Caches the bytes' hash in the base class field; 0 is taken as not yet computed, so a hash that
   * truly is 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()

      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()

    return result.joinToString(prefix = "UpdateProfileImageResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(

    unknownFields: ByteString = this.unknownFields,
  ): UpdateProfileImageResponse = UpdateProfileImageResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateProfileImageResponse> = object : ProtoAdapter<UpdateProfileImageResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateProfileImageResponse::class,
      "type.googleapis.com/auth_mgmt.UpdateProfileImageResponse",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      // For example, an instance decoded from 4 unknown bytes reports a size of 4.
      override fun encodedSize(`value`: UpdateProfileImageResponse): Int {
        var size = value.unknownFields.size

        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdateProfileImageResponse) {

        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UpdateProfileImageResponse) {
        writer.writeBytes(value.unknownFields)

      }

      // Empty input leaves unknownFields empty, giving the same message as
      // UpdateProfileImageResponse().
      override fun decode(reader: ProtoReader): UpdateProfileImageResponse {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateProfileImageResponse(
          unknownFields = unknownFields
        )
      }

      // Drops all content, since there are no declared fields.
      override fun redact(`value`: UpdateProfileImageResponse): UpdateProfileImageResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
