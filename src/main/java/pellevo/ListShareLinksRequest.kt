/*
 * Requests one page of share links with a size and an optional token. page_size has no presence,
 * so 0 is its default and is never written. page_token is nullable and is written whenever it is
 * non-null. The companion ADAPTER skips each field under the same condition in encodedSize and
 * both encode paths, and decode starts from those defaults, so an encode-decode round trip
 * reproduces the same values.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Proto3 message from chat.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class ListShareLinksRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "pageSize",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val page_size: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "pageToken",
    schemaIndex = 1,
  )
  public val page_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListShareLinksRequest, Nothing>(ADAPTER, unknownFields) {

  /**
   * Always throws AssertionError and is hidden from Kotlin; use the constructor or copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListShareLinksRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (page_size != other.page_size) return false
    // page_size is compared as a plain Int, so 0 set on purpose and 0 by default make the same
    // request.
    if (page_token != other.page_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: unknownFields hash h, page_size 20 and a null token give (h*37 + 20)*37 + 0,
      // wrapping on Int overflow.
      result = result * 37 + page_size.hashCode()
      result = result * 37 + (page_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // page_size is always shown, even at 0 when encode leaves it out; the token appears only when
    // non-null.
    result += """page_size=$page_size"""
    if (page_token != null) result += """page_token=${sanitize(page_token)}"""
    return result.joinToString(prefix = "ListShareLinksRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    page_size: Int = this.page_size,
    page_token: String? = this.page_token,
    unknownFields: ByteString = this.unknownFields,
  ): ListShareLinksRequest = ListShareLinksRequest(page_size, page_token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListShareLinksRequest> = object : ProtoAdapter<ListShareLinksRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListShareLinksRequest::class,
      "type.googleapis.com/pellevo.ListShareLinksRequest",
      Syntax.PROTO_3,
      null,
      "chat.proto"
    ) {
      override fun encodedSize(`value`: ListShareLinksRequest): Int {
        var size = value.unknownFields.size
        // Example: page_size 20 takes 1 key byte and 1 varint byte, 2 in all; a negative size is
        // sign-extended to a 10-byte varint, so 11.
        if (value.page_size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.page_size)
        if (value.page_token != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_token)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListShareLinksRequest) {
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
        if (value.page_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListShareLinksRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.page_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
        // Written last into the reverse writer, so page_size comes first in the output, matching
        // the forward encode.
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
      }

      override fun decode(reader: ProtoReader): ListShareLinksRequest {
        var page_size: Int = 0
        var page_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites, so the last page_size read wins; an absent tag leaves 0.
            1 -> page_size = ProtoAdapter.INT32.decode(reader)
            2 -> page_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListShareLinksRequest(
          page_size = page_size,
          page_token = page_token,
          unknownFields = unknownFields
        )
      }

      // page_size and page_token survive redaction; only unknownFields is cleared.
      override fun redact(`value`: ListShareLinksRequest): ListShareLinksRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
