/*
 * Holds a challenge issued for an anonymous user, as raw bytes, plus an optional expiry instant,
 * and converts it to and from proto3 wire bytes through ADAPTER. The constructor, copy and decode
 * all build the message the same way. The adapter's size and encode methods skip the same
 * default-valued fields so that they stay in step, and the hash is computed once and then cached
 * on the message.
 */
package anonuser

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
 * Proto3 message from anonuser.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class ChallengeResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val challenge: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    schemaIndex = 1,
  )
  public val expiresAt: java.time.Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChallengeResult, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two results are equal only when their unknown fields match as well as both known fields, so a
   * result decoded from bytes with extra tags differs from one built directly with the same
   * values.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChallengeResult) return false
    if (unknownFields != other.unknownFields) return false
    if (challenge != other.challenge) return false
    if (expiresAt != other.expiresAt) return false
    return true
  }

  /**
   * The hash is cached in the message's hashCode slot, where 0 means not yet computed. With u, c
   * and e as the three parts' hashes, it is (u*37+c)*37+e, and a null expiry counts as 0 for e.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + challenge.hashCode()
      result = result * 37 + (expiresAt?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """challenge=${challenge}"""
    if (expiresAt != null) result += """expiresAt=${expiresAt}"""
    return result.joinToString(prefix = "ChallengeResult{", separator = ", ", postfix = "}")
  }

  public fun copy(
    challenge: ByteString = this.challenge,
    expiresAt: java.time.Instant? = this.expiresAt,
    unknownFields: ByteString = this.unknownFields,
  ): ChallengeResult = ChallengeResult(challenge, expiresAt, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ChallengeResult> = object : ProtoAdapter<ChallengeResult>(
      FieldEncoding.LENGTH_DELIMITED,
      ChallengeResult::class,
      "type.googleapis.com/anonuser.ChallengeResult",
      Syntax.PROTO_3,
      null,
      "anonuser.proto"
    ) {
      // This must skip exactly the fields that encode skips, or a length prefix written for this
      // message inside another message would disagree with the bytes that follow.
      override fun encodedSize(`value`: ChallengeResult): Int {
        var size = value.unknownFields.size
        if (value.challenge != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.challenge)
        if (value.expiresAt != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.expiresAt)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ChallengeResult) {
        if (value.challenge != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.challenge)
        if (value.expiresAt != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.expiresAt)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing the unknown fields first and
      // tag 1 last gives the same byte order as the forward encode: tag 1, then tag 2, then the
      // unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: ChallengeResult) {
        writer.writeBytes(value.unknownFields)
        if (value.expiresAt != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.expiresAt)
        if (value.challenge != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.challenge)
      }

      // An absent field keeps its default, a tag seen twice keeps its last value, and every other
      // tag is gathered into the unknown fields that forEachTag returns.
      override fun decode(reader: ProtoReader): ChallengeResult {
        var challenge: ByteString = ByteString.EMPTY
        var expiresAt: java.time.Instant? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> challenge = ProtoAdapter.BYTES.decode(reader)
            2 -> expiresAt = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChallengeResult(
          challenge = challenge,
          expiresAt = expiresAt,
          unknownFields = unknownFields
        )
      }

      // The challenge bytes are kept as they are. Only the expiry goes through the instant
      // adapter's redaction, and the unknown fields are dropped.
      override fun redact(`value`: ChallengeResult): ChallengeResult = value.copy(
        expiresAt = value.expiresAt?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
