/*
 * Carries two proto3 strings, verificationTarget at tag 1 and intendedRelyingPartyId at tag 2,
 * each defaulting to the empty string. The companion ADAPTER writes a string only when it is
 * non-empty, so an empty value and a missing one both decode to "" and the receiver cannot tell
 * them apart. encodedSize and the two encoders apply the same emptiness test, and decode restores
 * the defaults for absent tags. Any other tag is kept in unknownFields and written back.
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
public class StartMfaVerificationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val verificationTarget: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val intendedRelyingPartyId: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartMfaVerificationRequest, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares the unknown bytes before the two strings, and all three must match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartMfaVerificationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (verificationTarget != other.verificationTarget) return false
    if (intendedRelyingPartyId != other.intendedRelyingPartyId) return false
    return true
  }

  /**
   * Combines the three parts with a factor of 37 in a fixed order and caches the result in the
   * base class field, where 0 means not yet computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + verificationTarget.hashCode()
      result = result * 37 + intendedRelyingPartyId.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both strings are always listed, even when empty, so an empty target prints as
   * "verificationTarget=".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """verificationTarget=${verificationTarget}"""
    result += """intendedRelyingPartyId=${intendedRelyingPartyId}"""
    return result.joinToString(prefix = "StartMfaVerificationRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    verificationTarget: String = this.verificationTarget,
    intendedRelyingPartyId: String = this.intendedRelyingPartyId,
    unknownFields: ByteString = this.unknownFields,
  ): StartMfaVerificationRequest = StartMfaVerificationRequest(verificationTarget, intendedRelyingPartyId, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartMfaVerificationRequest> = object : ProtoAdapter<StartMfaVerificationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      StartMfaVerificationRequest::class,
      "type.googleapis.com/auth_mgmt.StartMfaVerificationRequest",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      // As a worked size, a verificationTarget of "abc" takes one key byte (tag 1,
      // length-delimited, value 10), one length byte and 3 data bytes, 5 in all, while an empty
      // intendedRelyingPartyId adds 0. These tests must mirror encode's exactly.
      override fun encodedSize(`value`: StartMfaVerificationRequest): Int {
        var size = value.unknownFields.size
        if (value.verificationTarget != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.verificationTarget)
        if (value.intendedRelyingPartyId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.intendedRelyingPartyId)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StartMfaVerificationRequest) {
        if (value.verificationTarget != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.verificationTarget)
        if (value.intendedRelyingPartyId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.intendedRelyingPartyId)
        writer.writeBytes(value.unknownFields)
      }

      // Because the writer fills from the end, the order is reversed: unknown bytes, then tag 2,
      // then tag 1. The bytes therefore come out as tag 1, tag 2, then the unknown bytes, just as
      // the forward encode produces.
      override fun encode(writer: ReverseProtoWriter, `value`: StartMfaVerificationRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.intendedRelyingPartyId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.intendedRelyingPartyId)
        if (value.verificationTarget != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.verificationTarget)
      }

      // The locals start at "" so that an absent tag yields the proto3 default, and a repeated tag
      // overwrites the earlier value.
      override fun decode(reader: ProtoReader): StartMfaVerificationRequest {
        var verificationTarget: String = ""
        var intendedRelyingPartyId: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> verificationTarget = ProtoAdapter.STRING.decode(reader)
            2 -> intendedRelyingPartyId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StartMfaVerificationRequest(
          verificationTarget = verificationTarget,
          intendedRelyingPartyId = intendedRelyingPartyId,
          unknownFields = unknownFields
        )
      }

      // Both strings survive; only the unknown bytes are removed, since neither field is marked
      // redacted.
      override fun redact(`value`: StartMfaVerificationRequest): StartMfaVerificationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
