/*
 * Wraps a list of MfaDevice entries under repeated tag 1, and its ADAPTER hands each entry's bytes
 * to MfaDevice.ADAPTER. decode appends one device for each tag-1 record in the order read, and
 * encode writes them back in list order. Equality, hashing and toString go through the list and
 * each device's own methods. redact applies MfaDevice.ADAPTER.redact to every entry and clears
 * this message's unknown bytes.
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
public class ListMfaDevicesResponse(
  @field:WireField(
    tag = 1,
    adapter = "auth_mgmt.MfaDevice#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val devices: List<MfaDevice> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMfaDevicesResponse, Nothing>(ADAPTER, unknownFields) {

  /**
   * Always throws AssertionError. Build instances with the constructor or copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMfaDevicesResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Lists compare element by element, so the same devices in a different order are not equal.
    if (devices != other.devices) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list's hash depends on each device's hash and on their order.
      result = result * 37 + devices.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Uses the list's own rendering, which calls MfaDevice.toString for each entry.
    result += """devices=${devices}"""
    return result.joinToString(prefix = "ListMfaDevicesResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new response. The devices list is reused as given, not copied here.
   */
  public fun copy(
    devices: List<MfaDevice> = this.devices,
    unknownFields: ByteString = this.unknownFields,
  ): ListMfaDevicesResponse = ListMfaDevicesResponse(devices, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListMfaDevicesResponse> = object : ProtoAdapter<ListMfaDevicesResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListMfaDevicesResponse::class,
      "type.googleapis.com/auth_mgmt.ListMfaDevicesResponse",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      override fun encodedSize(`value`: ListMfaDevicesResponse): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each device as its own tag-1 length-delimited record. An empty list
        // adds no bytes.
        if (value.devices.isNotEmpty()) size += MfaDevice.ADAPTER.asRepeated().encodedSizeWithTag(1, value.devices)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListMfaDevicesResponse) {
        // Devices are written one record each, in list order, before the unknown bytes.
        if (value.devices.isNotEmpty()) MfaDevice.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.devices)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListMfaDevicesResponse) {
        writer.writeBytes(value.unknownFields)
        // The back-to-front writer takes the unknown bytes first so that they land after the
        // devices.
        if (value.devices.isNotEmpty()) MfaDevice.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.devices)
      }

      override fun decode(reader: ProtoReader): ListMfaDevicesResponse {
        // With no tag-1 records, the response gets this list still empty.
        val devices = mutableListOf<MfaDevice>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record decodes one device and appends it, so records accumulate rather
            // than replace each other.
            1 -> devices.add(MfaDevice.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMfaDevicesResponse(
          devices = devices,
          unknownFields = unknownFields
        )
      }

      // Each device goes through MfaDevice.ADAPTER.redact, which clears its own unknown bytes and
      // passes its lastUsed through ProtoAdapter.INSTANT.redact.
      override fun redact(`value`: ListMfaDevicesResponse): ListMfaDevicesResponse = value.copy(
        devices = value.devices.map(MfaDevice.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
