/*
 * Carries one optional timestamp as a proto3 message and turns it into wire bytes and back through
 * the companion ADAPTER. Decode fills birth_date from tag 1 and keeps any other tag in
 * unknownFields. Both encoders and encodedSize skip a null birth_date, and all three must keep
 * that same test or the declared length will not fit the bytes written. Every property is a val,
 * so copy and redact return new instances rather than change one.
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
public class SetBirthDateRequest(
  /** The user's birth date. */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    schemaIndex = 0,
  )
  public val birth_date: java.time.Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetBirthDateRequest, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equal only when the kept unknown bytes also match, so a decoded message with an extra tag
   * differs from one built with the same date alone.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetBirthDateRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (birth_date != other.birth_date) return false

    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed, so a hash that
   * really is 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (birth_date?.hashCode() ?: 0)

      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (birth_date != null) result += """birth_date=${birth_date}"""

    return result.joinToString(prefix = "SetBirthDateRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    birth_date: java.time.Instant? = this.birth_date,
    unknownFields: ByteString = this.unknownFields,
  ): SetBirthDateRequest = SetBirthDateRequest(birth_date, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetBirthDateRequest> = object : ProtoAdapter<SetBirthDateRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SetBirthDateRequest::class,
      "type.googleapis.com/auth_mgmt.SetBirthDateRequest",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      // Any non-null Instant, the epoch included, adds its tag and Timestamp body, while null adds
      // nothing.
      override fun encodedSize(`value`: SetBirthDateRequest): Int {
        var size = value.unknownFields.size
        if (value.birth_date != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.birth_date)

        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SetBirthDateRequest) {
        if (value.birth_date != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.birth_date)

        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the unknown bytes go first in order to land
      // after birth_date, giving the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: SetBirthDateRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.birth_date != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.birth_date)

      }

      // A repeated tag 1 overwrites the earlier value, so the last one wins.
      override fun decode(reader: ProtoReader): SetBirthDateRequest {
        var birth_date: java.time.Instant? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> birth_date = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetBirthDateRequest(
          birth_date = birth_date,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes; birth_date is kept because no field here is marked redacted.
      override fun redact(`value`: SetBirthDateRequest): SetBirthDateRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
