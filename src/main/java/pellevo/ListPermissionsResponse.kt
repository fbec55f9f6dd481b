/*
 * Holds a permissions-listing reply as an ordered list of PermissionResponseEntry values under tag
 * 1, plus any unrecognised bytes kept from decoding. ADAPTER in the companion converts instances
 * to protobuf bytes and back, handing each list element to PermissionResponseEntry.ADAPTER.
 * equals, hashCode and toString all read the same two properties, and copy builds a new instance
 * instead of changing this one.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements

import okio.ByteString

/**
 * List permissions response
 */
public class ListPermissionsResponse(
  tools: List<PermissionResponseEntry> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListPermissionsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.PermissionResponseEntry#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Each tag-1 occurrence on the wire becomes one element here, in arrival order; an empty list is
   * the proto3 default and writes no bytes.
   */
  public val tools: List<PermissionResponseEntry> = immutableCopyOf("tools", tools)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so instances must come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListPermissionsResponse) return false
    // Unknown fields count toward equality, so two responses with the same tools but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (tools != other.tools) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; a hash that really is 0
    // is recomputed on every call but gives the same value.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tools.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty response prints as ListPermissionsResponse{}.
    if (tools.isNotEmpty()) result += """tools=$tools"""
    return result.joinToString(prefix = "ListPermissionsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(tools: List<PermissionResponseEntry> = this.tools, unknownFields: ByteString =
      this.unknownFields): ListPermissionsResponse = ListPermissionsResponse(tools, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListPermissionsResponse> = object :
        ProtoAdapter<ListPermissionsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListPermissionsResponse::class, 
      "type.googleapis.com/pellevo.ListPermissionsResponse", 
      Syntax.PROTO_3, 
      null, 
      "tools.proto"
    ) {
      override fun encodedSize(`value`: ListPermissionsResponse): Int {
        // Each entry adds its key byte, its length prefix and its body, so two entries of 10 bytes
        // each add 12 + 12 = 24 to the unknown-field size.
        var size = value.unknownFields.size
        size += PermissionResponseEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tools)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListPermissionsResponse) {
        PermissionResponseEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tools)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills from the end, so unknown bytes are written first in order to come
      // out last, after the tag-1 entries, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ListPermissionsResponse) {
        writer.writeBytes(value.unknownFields)
        PermissionResponseEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tools)
      }

      override fun decode(reader: ProtoReader): ListPermissionsResponse {
        val tools = mutableListOf<PermissionResponseEntry>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each entry is decoded as a nested message and appended; any other tag is read as
            // unknown and ends up in the bytes forEachTag returns.
            1 -> tools.add(PermissionResponseEntry.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListPermissionsResponse(
          tools = tools,
          unknownFields = unknownFields
        )
      }

      // Every entry is redacted by its own adapter, and unknown bytes are dropped.
      override fun redact(`value`: ListPermissionsResponse): ListPermissionsResponse =
          value.copy(
        tools = value.tools.redactElements(PermissionResponseEntry.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
