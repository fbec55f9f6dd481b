/*
 * Holds a workspace-creation request, a name plus an optional icon and custom personality, and
 * moves it between objects and proto3 bytes through the companion ADAPTER. encodedSize and both
 * encode methods skip the same fields, so the measured size matches what gets written. decode
 * keeps unrecognized tags as unknownFields so they survive re-encoding. equals, hashCode, toString
 * and copy each cover the three fields plus unknownFields, so a new field must be added to all of
 * them and to the adapter.
 */
package melbedor

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import pellevo.Internal
import okio.ByteString

/**
 * An empty name is treated as unset and is not written. icon and custom_personality are nullable,
 * so null means absent, while "" is still sent as a present empty value.
 */
public class CreateWorkspaceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val icon: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "customPersonality",
    schemaIndex = 2,
  )
  public val custom_personality: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateWorkspaceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; change a request through copy, which returns a new instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateWorkspaceRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (icon != other.icon) return false
    if (custom_personality != other.custom_personality) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed. With both optional
    // fields null, it comes out as ((h(unknown)*37 + h(name))*37)*37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + (icon?.hashCode() ?: 0)
      result = result * 37 + (custom_personality?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${Internal.sanitize(name)}"""
    if (icon != null) result += """icon=${Internal.sanitize(icon)}"""
    if (custom_personality != null) result +=
        """custom_personality=${Internal.sanitize(custom_personality)}"""
    return result.joinToString(prefix = "CreateWorkspaceRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    name: String = this.name,
    icon: String? = this.icon,
    custom_personality: String? = this.custom_personality,
    unknownFields: ByteString = this.unknownFields,
  ): CreateWorkspaceRequest = CreateWorkspaceRequest(name, icon, custom_personality, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateWorkspaceRequest> = object :
        ProtoAdapter<CreateWorkspaceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateWorkspaceRequest::class, 
      "type.googleapis.com/melbedor.CreateWorkspaceRequest", 
      PROTO_3, 
      null, 
      "workspace.proto"
    ) {
      // A null optional adds 0 and an empty name is skipped. So a request with only the name "ab"
      // measures the unknown bytes plus 4: one tag byte, one length byte and two characters.
      public override fun encodedSize(`value`: CreateWorkspaceRequest): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.custom_personality)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CreateWorkspaceRequest): Unit {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.custom_personality)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the unknown bytes go in first and tags 3, 2, 1 follow.
      // This gives the same tag-ordered output as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CreateWorkspaceRequest): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.custom_personality)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      // Absent tags keep their defaults, and a repeated tag overwrites the earlier value. An empty
      // string on tag 2 or 3 decodes to "" rather than null.
      public override fun decode(reader: ProtoReader): CreateWorkspaceRequest {
        var name: String = ""
        var icon: String? = null
        var custom_personality: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> icon = ProtoAdapter.STRING.decode(reader)
            3 -> custom_personality = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateWorkspaceRequest(
          name = name,
          icon = icon,
          custom_personality = custom_personality,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the declared fields are kept.
      public override fun redact(`value`: CreateWorkspaceRequest): CreateWorkspaceRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
