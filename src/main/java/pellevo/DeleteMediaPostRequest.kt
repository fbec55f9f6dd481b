/*
 * Models a message with a string id at tag 1 and an optional boolean is_hidden_for_client at tag
 * 2, plus the raw bytes of unrecognised fields. The companion ADAPTER treats the two fields
 * differently. An empty id is never written, so it cannot be told apart from a missing one. The
 * boolean is written whenever it is non-null, so false and null survive a round trip as different
 * values. decode starts from "" and null and keeps the last value seen per tag, and encodedSize
 * and both encode methods must stay in step with these rules.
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

import okio.ByteString

/**
 * id defaults to "" and is_hidden_for_client to null; null means the flag was not present on the
 * wire.
 */
class DeleteMediaPostRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isHiddenForClient",
    schemaIndex = 1,
  )
  val is_hidden_for_client: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteMediaPostRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Always throws an AssertionError, so derive changed instances with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    id: String = this.id,
    is_hidden_for_client: Boolean? = this.is_hidden_for_client,
    unknownFields: ByteString = this.unknownFields,
  ): DeleteMediaPostRequest = DeleteMediaPostRequest(id, is_hidden_for_client, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteMediaPostRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (is_hidden_for_client != other.is_hidden_for_client) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A non-zero result is cached in the base message. A null flag adds 0, so with an unknown hash
    // of 2, an id hash of 3 and a null flag, the result is (2*37+3)*37+0 = 2849.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (is_hidden_for_client?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // id always appears, even when empty, while the flag is listed only when non-null.
    result += """id=${sanitize(id)}"""
    if (is_hidden_for_client != null) result +=
        """is_hidden_for_client=$is_hidden_for_client"""
    return result.joinToString(prefix = "DeleteMediaPostRequest{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteMediaPostRequest> = object :
        ProtoAdapter<DeleteMediaPostRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteMediaPostRequest::class, 
      "type.googleapis.com/pellevo.DeleteMediaPostRequest", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      override fun encodedSize(`value`: DeleteMediaPostRequest): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        // There is no value check here: a null flag adds nothing, but false is still counted and
        // written, unlike an empty id.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_hidden_for_client)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeleteMediaPostRequest) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_hidden_for_client)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DeleteMediaPostRequest) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer fills from the end, so tag 2 goes in before tag 1 here to end up as
        // field 1, field 2 and then the unknown bytes, matching the forward encode.
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_hidden_for_client)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): DeleteMediaPostRequest {
        var id: String = ""
        var is_hidden_for_client: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the later value replaces the earlier one; the same holds for tag
            // 2.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> is_hidden_for_client = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteMediaPostRequest(
          id = id,
          is_hidden_for_client = is_hidden_for_client,
          unknownFields = unknownFields
        )
      }

      // Both id and the flag are kept; only the unknown bytes are cleared.
      override fun redact(`value`: DeleteMediaPostRequest): DeleteMediaPostRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
