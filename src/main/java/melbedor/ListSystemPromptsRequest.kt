/*
 * A request for a list of system prompts that carries one field, the page size, as an int32 at tag
 * 1. A page size of 0 is not written, so an unset size and a zero size look the same on the wire
 * and both decode to 0. Tags this build does not know are kept and sent on with the request.
 */
package melbedor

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
 * Proto3 message from system_prompt.proto. Fields equal to their default are not written; fields this build
 * does not know are kept in unknownFields and written back on encode.
 */
public class ListSystemPromptsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val pageSize: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListSystemPromptsRequest, Nothing>(ADAPTER, unknownFields) {

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSystemPromptsRequest) return false
    if (unknownFields != other.unknownFields) return false
    // Unknown bytes count too, so two requests with the same pageSize but different unknown fields
    // are not equal.
    if (pageSize != other.pageSize) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: with no unknown fields and pageSize 5, the hash is ByteString.EMPTY.hashCode() *
      // 37 + 5.
      result = result * 37 + pageSize.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The page size is always printed, 0 included, e.g. ListSystemPromptsRequest{pageSize=0}.
    result += """pageSize=$pageSize"""
    return result.joinToString(prefix = "ListSystemPromptsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    pageSize: Int = this.pageSize,
    unknownFields: ByteString = this.unknownFields,
  ): ListSystemPromptsRequest = ListSystemPromptsRequest(pageSize, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListSystemPromptsRequest> = object : ProtoAdapter<ListSystemPromptsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListSystemPromptsRequest::class,
      "type.googleapis.com/melbedor.ListSystemPromptsRequest",
      Syntax.PROTO_3,
      null,
      "system_prompt.proto"
    ) {
      override fun encodedSize(`value`: ListSystemPromptsRequest): Int {
        var size = value.unknownFields.size
        // Example: pageSize 20 costs a 1-byte tag plus a 1-byte varint, so 2 bytes; 300 needs a
        // 2-byte varint, so 3. A negative int32 is sign-extended to a 10-byte varint, so 11 bytes
        // in all.
        if (value.pageSize != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.pageSize)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListSystemPromptsRequest) {
        if (value.pageSize != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pageSize)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output back to front, so the unknown bytes written first
      // still come out after field 1, in the same order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: ListSystemPromptsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.pageSize != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pageSize)
      }

      override fun decode(reader: ProtoReader): ListSystemPromptsRequest {
        var pageSize: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites pageSize, so the last value
            // wins.
            1 -> pageSize = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListSystemPromptsRequest(
          pageSize = pageSize,
          unknownFields = unknownFields
        )
      }

      // The page size is kept; only the unknown bytes are cleared.
      override fun redact(`value`: ListSystemPromptsRequest): ListSystemPromptsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
