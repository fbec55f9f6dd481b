/*
 * Holds one optional proto3 string, response, at tag 1, and converts it through the companion
 * ADAPTER. Presence is tracked by null: null writes nothing and decodes back to null, while an
 * empty string is still written and decodes as "". Tags other than 1 are kept in unknownFields,
 * counted in equality and hashing, and written after the known field.
 */
package auth_mgmt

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
 * Proto3 message from auth_mgmt.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class StartMfaVerificationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  public val response: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartMfaVerificationResponse, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Null and "" are different values here, so two messages that differ only in that way are not
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartMfaVerificationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (response != other.response) return false
    return true
  }

  /**
   * A null response adds 0 to the 37-based combination, and the result is cached in the base class
   * field.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (response?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (response != null) result += """response=${response}"""
    return result.joinToString(prefix = "StartMfaVerificationResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    response: String? = this.response,
    unknownFields: ByteString = this.unknownFields,
  ): StartMfaVerificationResponse = StartMfaVerificationResponse(response, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartMfaVerificationResponse> = object : ProtoAdapter<StartMfaVerificationResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      StartMfaVerificationResponse::class,
      "type.googleapis.com/auth_mgmt.StartMfaVerificationResponse",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      // As a worked size, a response of "" still costs 2 bytes: one key byte (value 10, for tag 1
      // length-delimited) and one length byte of 0. A null response costs nothing beyond the
      // unknown bytes.
      override fun encodedSize(`value`: StartMfaVerificationResponse): Int {
        var size = value.unknownFields.size
        if (value.response != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.response)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StartMfaVerificationResponse) {
        if (value.response != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: StartMfaVerificationResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.response != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response)
      }

      // Stays null when tag 1 is absent, and if the tag repeats, the last value wins.
      override fun decode(reader: ProtoReader): StartMfaVerificationResponse {
        var response: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> response = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StartMfaVerificationResponse(
          response = response,
          unknownFields = unknownFields
        )
      }

      // Keeps response and drops only unknownFields.
      override fun redact(`value`: StartMfaVerificationResponse): StartMfaVerificationResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
