/*
 * Carries an edit to a user: a user.User message at tag 1 and an app.maskproto.Wrapper at tag 2,
 * either of which may be null. The companion ADAPTER sizes, writes and reads both through their
 * own adapters. It writes them only when non-null, in tag order, ahead of any retained unknown
 * fields. equals, hashCode, toString and copy all treat the two fields together with
 * unknownFields.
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
import user.User

/**
 * Proto3 message from auth_mgmt.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class EditUserRequest(
  /** The user's fields to store (those named in [update_mask]). */
  @field:WireField(
    tag = 1,
    adapter = "user.User#ADAPTER",
    schemaIndex = 0,
  )
  public val user: User? = null,
  /** The names of the fields of [user] that change. */
  @field:WireField(
    tag = 2,
    adapter = "app.maskproto.Wrapper#ADAPTER",
    schemaIndex = 1,
  )
  public val update_mask: app.maskproto.Wrapper? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EditUserRequest, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Checks unknownFields first, then user and update_mask by their own equals. Any difference,
   * including in unknown bytes, makes the messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EditUserRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (user != other.user) return false
    if (update_mask != other.update_mask) return false

    return true
  }

  /**
   * Cached in the inherited field, with 0 meaning not computed. The parts combine as ((u*37) +
   * h(user))*37 + h(update_mask), where u is the hash of unknownFields and a null field
   * contributes 0. The arithmetic wraps on Int overflow.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user?.hashCode() ?: 0)
      result = result * 37 + (update_mask?.hashCode() ?: 0)

      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a request with neither field set prints EditUserRequest{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (user != null) result += """user=${user}"""
    if (update_mask != null) result += """update_mask=${update_mask}"""

    return result.joinToString(prefix = "EditUserRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    user: User? = this.user,
    update_mask: app.maskproto.Wrapper? = this.update_mask,
    unknownFields: ByteString = this.unknownFields,
  ): EditUserRequest = EditUserRequest(user, update_mask, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EditUserRequest> = object : ProtoAdapter<EditUserRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      EditUserRequest::class,
      "type.googleapis.com/auth_mgmt.EditUserRequest",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      // Sums the retained unknown bytes and, for each non-null field, the tag, length prefix and
      // body size from its adapter. This must mirror encode so that an enclosing length prefix is
      // correct.
      override fun encodedSize(`value`: EditUserRequest): Int {
        var size = value.unknownFields.size
        if (value.user != null) size += User.ADAPTER.encodedSizeWithTag(1, value.user)
        if (value.update_mask != null) size += app.maskproto.Wrapper.ADAPTER.encodedSizeWithTag(2, value.update_mask)

        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EditUserRequest) {
        if (value.user != null) User.ADAPTER.encodeWithTag(writer, 1, value.user)
        if (value.update_mask != null) app.maskproto.Wrapper.ADAPTER.encodeWithTag(writer, 2, value.update_mask)

        writer.writeBytes(value.unknownFields)
      }

      // Because this writer prepends, fields go in reverse order: unknown bytes, then tag 2, then
      // tag 1. The final layout is the same as the forward encode's.
      override fun encode(writer: ReverseProtoWriter, `value`: EditUserRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.update_mask != null) app.maskproto.Wrapper.ADAPTER.encodeWithTag(writer, 2, value.update_mask)
        if (value.user != null) User.ADAPTER.encodeWithTag(writer, 1, value.user)

      }

      override fun decode(reader: ProtoReader): EditUserRequest {
        var user: User? = null
        var update_mask: app.maskproto.Wrapper? = null
        // Each known tag is decoded by its own adapter, and a repeated tag replaces the value read
        // before it. Any other tag is kept as an unknown field.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user = User.ADAPTER.decode(reader)
            2 -> update_mask = app.maskproto.Wrapper.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EditUserRequest(
          user = user,
          update_mask = update_mask,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with unknownFields emptied; user and update_mask are carried over through
      // copy's default arguments.
      override fun redact(`value`: EditUserRequest): EditUserRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
