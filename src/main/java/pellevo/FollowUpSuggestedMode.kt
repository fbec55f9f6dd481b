/*
 * Holds three strings, mode, web and mobile, as an immutable proto3 message and converts it to and
 * from protobuf bytes through the companion ADAPTER. The fields use tags 1, 2 and 3. An empty
 * string is treated as unset and never written, and a field missing from the input decodes to an
 * empty string, so unset and empty cannot be told apart. Unrecognised fields are kept in
 * unknownFields and written back out, and they count in equality, hashing and copy.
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

class FollowUpSuggestedMode(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val mode: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val web: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val mobile: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FollowUpSuggestedMode, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares the retained unknown bytes before the three strings; all four must match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FollowUpSuggestedMode) return false
        return unknownFields == other.unknownFields &&
                mode == other.mode &&
                web == other.web &&
                mobile == other.mobile
    }

    override fun hashCode(): Int {
        // Folds unknownFields, mode, web and mobile in that order with multiplier 37 and caches
        // the result. A 0 in the cache means not yet computed, so a value that hashes to 0 is
        // recomputed each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + mode.hashCode()
            result = result * 37 + web.hashCode()
            result = result * 37 + mobile.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // All three fields are printed through sanitize even when empty, so a default message
        // prints FollowUpSuggestedMode{mode=, web=, mobile=}.
        result += """mode=${sanitize(mode)}"""
        result += """web=${sanitize(web)}"""
        result += """mobile=${sanitize(mobile)}"""
        return result.joinToString(prefix = "FollowUpSuggestedMode{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this message's current value, including its unknown bytes.
     */
    fun copy(
        mode: String = this.mode,
        web: String = this.web,
        mobile: String = this.mobile,
        unknownFields: ByteString = this.unknownFields,
    ): FollowUpSuggestedMode = FollowUpSuggestedMode(mode, web, mobile, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FollowUpSuggestedMode> = object :
                ProtoAdapter<FollowUpSuggestedMode>(
                FieldEncoding.LENGTH_DELIMITED, 
                FollowUpSuggestedMode::class, 
                "type.googleapis.com/pellevo.FollowUpSuggestedMode", 
                Syntax.PROTO_3, 
                null, 
                "chat.proto"
            ) {
            override fun encodedSize(value: FollowUpSuggestedMode): Int {
                var size = value.unknownFields.size
                // Each non-empty string costs a one-byte tag, a length prefix and its UTF-8 bytes.
                // For example, mode "x" with web and mobile empty gives 1 + 1 + 1 = 3 bytes.
                if (value.mode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mode)
                if (value.web != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.web)
                if (value.mobile != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.mobile)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FollowUpSuggestedMode) {
                if (value.mode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mode)
                if (value.web != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.web)
                if (value.mobile != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mobile)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: FollowUpSuggestedMode) {
                // The reverse writer builds output from the end, so unknown bytes are written
                // first and the fields follow in descending tag order. This gives the same final
                // byte order as the forward encoder: tags 1, 2 and 3, then the unknown bytes.
                writer.writeBytes(value.unknownFields)
                if (value.mobile != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mobile)
                if (value.web != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.web)
                if (value.mode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mode)
            }

            override fun decode(reader: ProtoReader): FollowUpSuggestedMode {
                var mode = ""
                var web = ""
                var mobile = ""
                // Fields may arrive in any order, and a repeated tag overwrites the earlier value.
                // Any other tag is stored as an unknown field.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> mode = ProtoAdapter.STRING.decode(reader)
                        2 -> web = ProtoAdapter.STRING.decode(reader)
                        3 -> mobile = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FollowUpSuggestedMode(
                    mode = mode,
                    web = web,
                    mobile = mobile,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed; the three strings are kept unchanged.
            override fun redact(value: FollowUpSuggestedMode): FollowUpSuggestedMode = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
