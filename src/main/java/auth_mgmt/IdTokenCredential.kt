/*
 * Holds a single token string under tag 1 as an immutable Wire message, with the companion ADAPTER
 * converting it to and from protobuf bytes. encodedSize and both encode methods skip the token
 * when it is "" and always add the unknown bytes. decode collects every other tag into those bytes
 * for the constructor. redact leaves the token as it is and clears only the unknown bytes.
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
public class IdTokenCredential(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IdTokenCredential, Nothing>(ADAPTER, unknownFields) {

  /**
   * Kotlin callers use the constructor or copy. This method always throws AssertionError.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdTokenCredential) return false
    // Two credentials with the same token but different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in super.hashCode. A value of 0 is taken as not computed, so a true
    // hash of 0 is recomputed each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, an unknown-bytes hash of 3 and a token hash of 4 give 3 * 37 + 4 = 115.
      result = result * 37 + token.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Always renders a single entry, token=, followed by the token value.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """token=${token}"""
    return result.joinToString(prefix = "IdTokenCredential{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new credential, keeping this one's token and unknown bytes unless they are given.
   */
  public fun copy(
    token: String = this.token,
    unknownFields: ByteString = this.unknownFields,
  ): IdTokenCredential = IdTokenCredential(token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IdTokenCredential> = object : ProtoAdapter<IdTokenCredential>(
      FieldEncoding.LENGTH_DELIMITED,
      IdTokenCredential::class,
      "type.googleapis.com/auth_mgmt.IdTokenCredential",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      override fun encodedSize(`value`: IdTokenCredential): Int {
        var size = value.unknownFields.size
        // With an empty token only the unknown bytes count. A default credential with no unknown
        // bytes therefore sizes to 0 and encodes to nothing.
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IdTokenCredential) {
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        writer.writeBytes(value.unknownFields)
      }

      // The back-to-front writer takes the unknown bytes first so that they land after tag 1 in
      // the output.
      override fun encode(writer: ReverseProtoWriter, `value`: IdTokenCredential) {
        writer.writeBytes(value.unknownFields)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
      }

      override fun decode(reader: ProtoReader): IdTokenCredential {
        // If tag 1 never appears, the token stays "".
        var token: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last token read wins.
            1 -> token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IdTokenCredential(
          token = token,
          unknownFields = unknownFields
        )
      }

      // The token passes through unchanged.
      override fun redact(`value`: IdTokenCredential): IdTokenCredential = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
