/*
 * Describes one second-factor device by id, name, MfaDeviceType and an optional last-used Instant,
 * encoded by the companion ADAPTER under tags 1 to 4. The two strings and the type are left off
 * the wire when they equal "" or TOTP, while lastUsed is written whenever it is non-null. decode
 * starts each field at those defaults and keeps an unrecognised type number as an unknown field
 * instead of failing. ListMfaDevicesResponse encodes and decodes its entries through this ADAPTER.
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
public class MfaDevice(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "auth_mgmt.MfaDeviceType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val type: MfaDeviceType = MfaDeviceType.TOTP,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    schemaIndex = 3,
  )
  public val lastUsed: java.time.Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MfaDevice, Nothing>(ADAPTER, unknownFields) {

  /**
   * Always throws AssertionError. Use the constructor or copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MfaDevice) return false
    // Unknown bytes are compared first, so a device holding an unrecognised type number is not
    // equal to one without it.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (type != other.type) return false
    if (lastUsed != other.lastUsed) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + type.hashCode()
      // A null lastUsed contributes 0 to the fold, so it hashes like an Instant whose own hash is
      // 0.
      result = result * 37 + (lastUsed?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${id}"""
    result += """name=${name}"""
    result += """type=${type}"""
    // lastUsed appears only when it is set, while id, name and type always appear, even at their
    // defaults.
    if (lastUsed != null) result += """lastUsed=${lastUsed}"""
    return result.joinToString(prefix = "MfaDevice{", separator = ", ", postfix = "}")
  }

  /**
   * Passing null for lastUsed clears it. Leaving the argument out keeps the current value.
   */
  public fun copy(
    id: String = this.id,
    name: String = this.name,
    type: MfaDeviceType = this.type,
    lastUsed: java.time.Instant? = this.lastUsed,
    unknownFields: ByteString = this.unknownFields,
  ): MfaDevice = MfaDevice(id, name, type, lastUsed, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MfaDevice> = object : ProtoAdapter<MfaDevice>(
      FieldEncoding.LENGTH_DELIMITED,
      MfaDevice::class,
      "type.googleapis.com/auth_mgmt.MfaDevice",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      override fun encodedSize(`value`: MfaDevice): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        // TOTP has value 0 and is the identity, so it costs no bytes. WEBAUTHN adds a tag-3 key
        // and its varint.
        if (value.type != MfaDeviceType.TOTP) size += MfaDeviceType.ADAPTER.encodedSizeWithTag(3, value.type)
        // Only null is tested, so any set Instant, including the epoch, adds its tag-4 encoding.
        if (value.lastUsed != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.lastUsed)
        return size
      }

      // Fields go out in tag order 1 to 4, then the unknown bytes, matching encodedSize term for
      // term.
      override fun encode(writer: ProtoWriter, `value`: MfaDevice) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.type != MfaDeviceType.TOTP) MfaDeviceType.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.lastUsed != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.lastUsed)
        writer.writeBytes(value.unknownFields)
      }

      // The back-to-front writer takes fields in reverse, unknown bytes first, so the finished
      // bytes match the forward order.
      override fun encode(writer: ReverseProtoWriter, `value`: MfaDevice) {
        writer.writeBytes(value.unknownFields)
        if (value.lastUsed != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.lastUsed)
        if (value.type != MfaDeviceType.TOTP) MfaDeviceType.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): MfaDevice {
        var id: String = ""
        var name: String = ""
        // If tag 3 is absent, type stays TOTP. This is also how an encoded TOTP comes back, since
        // it is never written.
        var type: MfaDeviceType = MfaDeviceType.TOTP
        var lastUsed: java.time.Instant? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            // A number with no constant, for example 7, throws EnumConstantNotFoundException. The
            // raw number is then kept as a tag-3 varint unknown field, and type keeps its value so
            // far (TOTP if none).
            3 -> try {
              type = MfaDeviceType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 4 never appears, lastUsed stays null, which is distinct from any decoded
            // time.
            4 -> lastUsed = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MfaDevice(
          id = id,
          name = name,
          type = type,
          lastUsed = lastUsed,
          unknownFields = unknownFields
        )
      }

      // Clears the unknown bytes and passes a non-null lastUsed through
      // ProtoAdapter.INSTANT.redact. id, name and type are kept.
      override fun redact(`value`: MfaDevice): MfaDevice = value.copy(
        lastUsed = value.lastUsed?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
