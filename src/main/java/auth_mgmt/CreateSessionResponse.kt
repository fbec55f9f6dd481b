/*
 * Carries six string fields of a session reply plus unknownFields, and its adapter turns them into
 * the proto3 wire form and back. An empty string is every field's default. encodedSize and both
 * encode methods skip empty fields, and decode starts each field at empty, so a missing tag reads
 * as empty. equals, hashCode and copy cover all six fields and the unknown bytes.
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
public class CreateSessionResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val user_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val session_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val token: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val email: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val given_name: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val family_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateSessionResponse, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateSessionResponse) return false
    // Unknown bytes count too: two replies with the same six fields but different unknownFields
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (user_id != other.user_id) return false
    if (session_id != other.session_id) return false
    if (token != other.token) return false
    if (email != other.email) return false
    if (given_name != other.given_name) return false
    if (family_name != other.family_name) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base, with 0 meaning not yet computed. It folds
    // unknownFields and then fields 1 to 6 with a factor of 37, so equal messages hash equally.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + session_id.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + given_name.hashCode()
      result = result * 37 + family_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Unlike encode, toString lists empty fields too, e.g. user_id= for an empty id, and it leaves
    // unknownFields out.
    val result = mutableListOf<String>()
    result += """user_id=${user_id}"""
    result += """session_id=${session_id}"""
    result += """token=${token}"""
    result += """email=${email}"""
    result += """given_name=${given_name}"""
    result += """family_name=${family_name}"""
    return result.joinToString(prefix = "CreateSessionResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(email = x) changes only email and keeps
   * the unknown bytes.
   */
  public fun copy(
    user_id: String = this.user_id,
    session_id: String = this.session_id,
    token: String = this.token,
    email: String = this.email,
    given_name: String = this.given_name,
    family_name: String = this.family_name,
    unknownFields: ByteString = this.unknownFields,
  ): CreateSessionResponse = CreateSessionResponse(user_id, session_id, token, email, given_name, family_name, unknownFields)

  public companion object {
    // The constructor hands this adapter to Message, so every instance shares the one adapter.
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateSessionResponse> = object : ProtoAdapter<CreateSessionResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateSessionResponse::class,
      "type.googleapis.com/auth_mgmt.CreateSessionResponse",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      override fun encodedSize(`value`: CreateSessionResponse): Int {
        var size = value.unknownFields.size
        // A non-empty field adds its key, length and bytes. For example, a user_id of "abc" adds 5
        // (one key byte, one length byte, three bytes), while an empty one adds 0.
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
        if (value.session_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.token)
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.email)
        if (value.given_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.given_name)
        if (value.family_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.family_name)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateSessionResponse) {
        // Forward order is tags 1 to 6, then the unknown bytes. The empty checks match those in
        // encodedSize, so the counted size equals the bytes written.
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id)
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
        if (value.given_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.given_name)
        if (value.family_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.family_name)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreateSessionResponse) {
        // The reverse writer fills its buffer from the end, so the steps run in the opposite
        // order, unknown bytes first and tag 1 last, to give the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.family_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.family_name)
        if (value.given_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.given_name)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
        if (value.session_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id)
      }

      override fun decode(reader: ProtoReader): CreateSessionResponse {
        // Each field starts at the proto3 default, so a tag absent from the input leaves that
        // field empty.
        var user_id: String = ""
        var session_id: String = ""
        var token: String = ""
        var email: String = ""
        var given_name: String = ""
        var family_name: String = ""
        // forEachTag reads tags to the message's end and returns the bytes of every tag passed to
        // readUnknownField. A tag seen twice is assigned twice, so its last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_id = ProtoAdapter.STRING.decode(reader)
            2 -> session_id = ProtoAdapter.STRING.decode(reader)
            3 -> token = ProtoAdapter.STRING.decode(reader)
            4 -> email = ProtoAdapter.STRING.decode(reader)
            5 -> given_name = ProtoAdapter.STRING.decode(reader)
            6 -> family_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateSessionResponse(
          user_id = user_id,
          session_id = session_id,
          token = token,
          email = email,
          given_name = given_name,
          family_name = family_name,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped; the six fields keep their values, since none is marked
      // redacted.
      override fun redact(`value`: CreateSessionResponse): CreateSessionResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
