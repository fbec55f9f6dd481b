/*
 * Wraps two optional credential messages, an IdTokenCredential at tag 1 and an
 * OAuthTokenCredential at tag 2, plus any unrecognised fields. The companion ADAPTER hands each
 * nested value to that type's own ADAPTER for sizing, writing, reading and redaction, and skips
 * any value that is null. Both may be set at once; nothing here makes them exclusive.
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
public class Credentials(
  @field:WireField(
    tag = 1,
    adapter = "auth_mgmt.IdTokenCredential#ADAPTER",
    schemaIndex = 0,
  )
  public val idToken: IdTokenCredential? = null,
  @field:WireField(
    tag = 2,
    adapter = "auth_mgmt.OAuthTokenCredential#ADAPTER",
    schemaIndex = 1,
  )
  public val oauthToken: OAuthTokenCredential? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Credentials, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields first and then each nested credential by its own equals. Two messages
   * that differ only in retained unknown bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Credentials) return false
    if (unknownFields != other.unknownFields) return false
    if (idToken != other.idToken) return false
    if (oauthToken != other.oauthToken) return false
    return true
  }

  /**
   * Computed once and stored in the base hashCode field, with 0 meaning not yet done. Each step
   * multiplies by 37 and adds the next part, and null counts as 0. With unknownFields hash u,
   * idToken null and oauthToken hash o, the result is (u*37 + 0)*37 + o, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (idToken?.hashCode() ?: 0)
      result = result * 37 + (oauthToken?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null credentials are listed, so a message with neither prints Credentials{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (idToken != null) result += """idToken=${idToken}"""
    if (oauthToken != null) result += """oauthToken=${oauthToken}"""
    return result.joinToString(prefix = "Credentials{", separator = ", ", postfix = "}")
  }

  public fun copy(
    idToken: IdTokenCredential? = this.idToken,
    oauthToken: OAuthTokenCredential? = this.oauthToken,
    unknownFields: ByteString = this.unknownFields,
  ): Credentials = Credentials(idToken, oauthToken, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Credentials> = object : ProtoAdapter<Credentials>(
      FieldEncoding.LENGTH_DELIMITED,
      Credentials::class,
      "type.googleapis.com/auth_mgmt.Credentials",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      // Adds the retained unknown bytes to each present field's tag, length prefix and body, as
      // reported by the nested adapter. A null field adds nothing.
      override fun encodedSize(`value`: Credentials): Int {
        var size = value.unknownFields.size
        if (value.idToken != null) size += IdTokenCredential.ADAPTER.encodedSizeWithTag(1, value.idToken)
        if (value.oauthToken != null) size += OAuthTokenCredential.ADAPTER.encodedSizeWithTag(2, value.oauthToken)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Credentials) {
        if (value.idToken != null) IdTokenCredential.ADAPTER.encodeWithTag(writer, 1, value.idToken)
        if (value.oauthToken != null) OAuthTokenCredential.ADAPTER.encodeWithTag(writer, 2, value.oauthToken)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in the opposite order to the forward encoder because this writer prepends: unknown
      // bytes first, then tag 2, then tag 1. The finished bytes read tag 1, tag 2, then the
      // unknown fields, the same order the ProtoWriter path produces.
      override fun encode(writer: ReverseProtoWriter, `value`: Credentials) {
        writer.writeBytes(value.unknownFields)
        if (value.oauthToken != null) OAuthTokenCredential.ADAPTER.encodeWithTag(writer, 2, value.oauthToken)
        if (value.idToken != null) IdTokenCredential.ADAPTER.encodeWithTag(writer, 1, value.idToken)
      }

      override fun decode(reader: ProtoReader): Credentials {
        var idToken: IdTokenCredential? = null
        var oauthToken: OAuthTokenCredential? = null
        // If a tag appears more than once, the later decoded value replaces the earlier one; the
        // two are not merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> idToken = IdTokenCredential.ADAPTER.decode(reader)
            2 -> oauthToken = OAuthTokenCredential.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Credentials(
          idToken = idToken,
          oauthToken = oauthToken,
          unknownFields = unknownFields
        )
      }

      // Redacts recursively: each present credential goes through its own adapter's redact, and
      // unknown fields are dropped.
      override fun redact(`value`: Credentials): Credentials = value.copy(
        idToken = value.idToken?.let(IdTokenCredential.ADAPTER::redact),
        oauthToken = value.oauthToken?.let(OAuthTokenCredential.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
