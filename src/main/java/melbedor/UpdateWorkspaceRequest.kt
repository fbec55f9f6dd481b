/*
 * Holds a proto3 request that picks a workspace by id and carries four optional settings, and
 * converts it to and from the protobuf wire format through the companion ADAPTER. Unlike the id,
 * name, icon, custom_personality and is_public are nullable and track presence. Null means the
 * field is absent on the wire, while an empty string or false is still written. equals, hashCode,
 * toString and copy all cover these values plus any unrecognised bytes.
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
import pellevo.Internal
import okio.ByteString

/**
 * workspace_id defaults to empty and is omitted when empty, while the other four default to null
 * and are written whenever non-null.
 */
class UpdateWorkspaceRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "workspaceId",
        schemaIndex = 0,
    )
    val workspace_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    val name: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    val icon: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "customPersonality",
        schemaIndex = 3,
    )
    val custom_personality: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isPublic",
        schemaIndex = 4,
    )
    val is_public: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateWorkspaceRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed request must be made with copy.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, so copy(name = null) changes only name, making
     * it an absent field again.
     */
    fun copy(
        workspace_id: String = this.workspace_id,
        name: String? = this.name,
        icon: String? = this.icon,
        custom_personality: String? = this.custom_personality,
        is_public: Boolean? = this.is_public,
        unknownFields: ByteString = this.unknownFields,
    ): UpdateWorkspaceRequest = UpdateWorkspaceRequest(
        workspace_id,
        name,
        icon,
        custom_personality,
        is_public,
        unknownFields
    )

    /**
     * Unknown bytes are compared too, and a null name differs from an empty one, matching the
     * distinction kept on the wire.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateWorkspaceRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (workspace_id != other.workspace_id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (custom_personality != other.custom_personality) return false
        if (is_public != other.is_public) return false
        return true
    }

    /**
     * Caches the hash in the base class field, with 0 meaning not yet computed. Each nullable
     * field adds 0 when null, and every step multiplies by 37 first.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + workspace_id.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (icon?.hashCode() ?: 0)
            result = result * 37 + (custom_personality?.hashCode() ?: 0)
            result = result * 37 + (is_public?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * workspace_id is always printed, but each optional field is printed only when non-null, so an
     * empty name shows as name= while a null one is left out.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """workspace_id=${Internal.sanitize(workspace_id)}"""
        if (name != null) result += """name=${Internal.sanitize(name)}"""
        if (icon != null) result += """icon=${Internal.sanitize(icon)}"""
        if (custom_personality != null) result += """custom_personality=${Internal.sanitize(custom_personality)}"""
        if (is_public != null) result += """is_public=$is_public"""
        return result.joinToString(prefix = "UpdateWorkspaceRequest{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateWorkspaceRequest> = object : ProtoAdapter<UpdateWorkspaceRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            UpdateWorkspaceRequest::class,
            "type.googleapis.com/melbedor.UpdateWorkspaceRequest",
            Syntax.PROTO_3,
            null,
            "workspace.proto"
        ) {
            // Only workspace_id is skipped on its empty value, and the optional fields rely on the
            // adapter returning 0 for null. Example: name "" adds 2 bytes (tag and zero length),
            // is_public false adds 2 bytes (tag and varint 0), and null for either adds nothing.
            override fun encodedSize(value: UpdateWorkspaceRequest): Int {
                var size = value.unknownFields.size
                if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.workspace_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.custom_personality)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_public)
                return size
            }

            // Writes the fields in ascending tag order, then the unrecognised bytes kept from
            // decoding.
            override fun encode(writer: ProtoWriter, value: UpdateWorkspaceRequest) {
                if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.custom_personality)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_public)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end, so this writes unknown bytes first
            // and tags 5 down to 1 to match the forward order.
            override fun encode(writer: ReverseProtoWriter, value: UpdateWorkspaceRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_public)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.custom_personality)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
            }

            override fun decode(reader: ProtoReader): UpdateWorkspaceRequest {
                var workspace_id: String = ""
                var name: String? = null
                var icon: String? = null
                var custom_personality: String? = null
                var is_public: Boolean? = null
                // Fields missing from the input stay null, which keeps the absent state. A
                // repeated tag replaces the earlier value, and any other tag is kept as unknown
                // bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> icon = ProtoAdapter.STRING.decode(reader)
                        4 -> custom_personality = ProtoAdapter.STRING.decode(reader)
                        5 -> is_public = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdateWorkspaceRequest(
                    workspace_id = workspace_id,
                    name = name,
                    icon = icon,
                    custom_personality = custom_personality,
                    is_public = is_public,
                    unknownFields = unknownFields
                )
            }

            // Removes only the unknown bytes; all five declared fields, custom_personality
            // included, are kept unchanged.
            override fun redact(value: UpdateWorkspaceRequest): UpdateWorkspaceRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
