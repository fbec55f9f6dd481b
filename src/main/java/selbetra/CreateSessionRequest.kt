/*
 * Holds the proto3 request used to open a session, together with the ProtoAdapter that encodes and
 * decodes it. The fields are optional credentials, an optional session id and a
 * prompt_on_duplicate_email flag. credentials and session_id are nullable and are written only
 * when non-null, so an empty session_id string stays distinct from null. The flag is left out when
 * false, so false and absent look the same after a round trip. Equality and hashing include
 * preserved unknown fields. toString skips null fields but always prints the flag.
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
import com.squareup.wire.internal.sanitize
import auth_mgmt.Credentials
import okio.ByteString

public class CreateSessionRequest(
  @field:WireField(
    tag = 1,
    adapter = "auth_mgmt.CreateSessionRequest${'$'}Credentials#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val credentials: Credentials? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "sessionId",
    schemaIndex = 1,
  )
  public val session_id: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "promptOnDuplicateEmail",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val prompt_on_duplicate_email: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateSessionRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateSessionRequest) return false
    // Unknown bytes are compared first, then each declared field with its own equals; null and an
    // empty session_id are unequal.
    if (unknownFields != other.unknownFields) return false
    if (credentials != other.credentials) return false
    if (session_id != other.session_id) return false
    if (prompt_on_duplicate_email != other.prompt_on_duplicate_email) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null fields add 0. For example, with only the flag set to true, the result is
      // ((u*37+0)*37+0)*37+1231, where u is the unknownFields hash and 1231 is Boolean's hash for
      // true.
      result = result * 37 + (credentials?.hashCode() ?: 0)
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + prompt_on_duplicate_email.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (credentials != null) result += """credentials=$credentials"""
    // Only session_id goes through sanitize before it is embedded; credentials use their own
    // toString.
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    result += """prompt_on_duplicate_email=$prompt_on_duplicate_email"""
    return result.joinToString(prefix = "CreateSessionRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    credentials: Credentials? = this.credentials,
    session_id: String? = this.session_id,
    prompt_on_duplicate_email: Boolean = this.prompt_on_duplicate_email,
    unknownFields: ByteString = this.unknownFields,
  ): CreateSessionRequest =
      CreateSessionRequest(credentials, session_id, prompt_on_duplicate_email, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateSessionRequest> = object :
        ProtoAdapter<CreateSessionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateSessionRequest::class, 
      "type.googleapis.com/selbetra.CreateSessionRequest", 
      Syntax.PROTO_3, 
      null, 
      "selbetra.proto"
    ) {
      public override fun encodedSize(`value`: CreateSessionRequest): Int {
        var size = value.unknownFields.size
        if (value.credentials != null) size += Credentials.ADAPTER.encodedSizeWithTag(1,
            value.credentials)
        // There is no null check because ProtoAdapter's WithTag methods return 0 and write nothing
        // for a null value. A null session_id therefore costs no bytes. An empty string has no
        // OMIT_IDENTITY label, so it is still sized and written.
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.session_id)
        if (value.prompt_on_duplicate_email != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(8, value.prompt_on_duplicate_email)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CreateSessionRequest) {
        if (value.credentials != null) Credentials.ADAPTER.encodeWithTag(writer, 1,
            value.credentials)
        // Relies on the same null handling as encodedSize. Fields go out in tag order 1, 7, 8,
        // followed by the unknown bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.session_id)
        if (value.prompt_on_duplicate_email != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.prompt_on_duplicate_email)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run in the opposite order to the forward encode: unknown bytes first, then tags 8, 7
      // and 1. Because the reverse writer fills from the end, the final output still reads 1, 7,
      // 8, unknown.
      public override fun encode(writer: ReverseProtoWriter, `value`: CreateSessionRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.prompt_on_duplicate_email != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.prompt_on_duplicate_email)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.session_id)
        if (value.credentials != null) Credentials.ADAPTER.encodeWithTag(writer, 1, value.credentials)
      }

      // The starting values equal the constructor defaults, so fields missing from the input
      // decode as null, null and false.
      public override fun decode(reader: ProtoReader): CreateSessionRequest {
        var credentials: Credentials? = null
        var session_id: String? = null
        var prompt_on_duplicate_email: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag is assigned rather than merged, so a repeated tag 1 replaces the earlier
            // credentials and the last value wins. Unrecognised tags are collected into
            // unknownFields.
            1 -> credentials = Credentials.ADAPTER.decode(reader)
            7 -> session_id = ProtoAdapter.STRING.decode(reader)
            8 -> prompt_on_duplicate_email = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateSessionRequest(
          credentials = credentials,
          session_id = session_id,
          prompt_on_duplicate_email = prompt_on_duplicate_email,
          unknownFields = unknownFields
        )
      }

      // Present credentials are redacted through their own adapter, and null stays null.
      // session_id and the flag are kept as they are, and unknown fields are dropped.
      public override fun redact(`value`: CreateSessionRequest): CreateSessionRequest =
          value.copy(
        credentials = value.credentials?.let(Credentials.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
