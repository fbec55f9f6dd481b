/*
 * Holds a proto3 protobuf message with two string ids, a repeated list of strings, two plain flags
 * and one nullable flag, plus the Wire ProtoAdapter that converts it to and from bytes. All
 * properties are read-only, so copy is the only way to get a changed instance. The companion
 * ADAPTER sizes, writes and reads the six fields by tag number. It leaves out default values
 * except for the nullable flag, and it keeps unrecognised tags in unknownFields so they survive a
 * decode followed by a re-encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * @param team_members_to_share field 3
 * @param share_with_team_members field 4
 * @param share_publicly field 5
 * @param allow_indexing field 6
 */
public class ShareConversationRequest(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "conversationId",
        schemaIndex = 0,
    )
    public val conversation_id: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "responseId",
        schemaIndex = 1,
    )
    public val response_id: String = "",
    team_members_to_share: List<String> = emptyList(),
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "shareWithTeamMembers",
        schemaIndex = 3,
    )
    public val share_with_team_members: Boolean = false,
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sharePublicly",
        schemaIndex = 4,
    )
    public val share_publicly: Boolean = false,
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "allowIndexing",
        schemaIndex = 5,
    )
    public val allow_indexing: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShareConversationRequest, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "teamMembersToShare",
        schemaIndex = 2,
    )
    /**
     * Stores an unmodifiable copy of the constructor argument, so later changes to the caller's
     * list do not change this message, its equality or its cached hash.
     */
    public val team_members_to_share: List<String> =
            immutableCopyOf("team_members_to_share", team_members_to_share)

    /**
     * Each parameter defaults to the current value, so copy(share_publicly = true) changes only
     * that flag and keeps the other fields and the unknown bytes.
     */
    public fun copy(
        conversation_id: String = this.conversation_id,
        response_id: String = this.response_id,
        team_members_to_share: List<String> = this.team_members_to_share,
        share_with_team_members: Boolean = this.share_with_team_members,
        share_publicly: Boolean = this.share_publicly,
        allow_indexing: Boolean? = this.allow_indexing,
        unknownFields: ByteString = this.unknownFields,
    ): ShareConversationRequest = ShareConversationRequest(conversation_id, response_id,
        team_members_to_share, share_with_team_members, share_publicly, allow_indexing,
        unknownFields)

    /**
     * Two messages are equal only if every declared field and the preserved unknownFields bytes
     * all match, so messages decoded from inputs with different unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShareConversationRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (conversation_id != other.conversation_id) return false
        if (response_id != other.response_id) return false
        if (team_members_to_share != other.team_members_to_share) return false
        if (share_with_team_members != other.share_with_team_members) return false
        if (share_publicly != other.share_publicly) return false
        if (allow_indexing != other.allow_indexing) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a field inherited from Message that caches the result; 0 means not yet
        // computed.
        var result = hashCode
        // A hash that happens to come out as 0 is recomputed on every call, because 0 doubles as
        // the not-cached marker; the cache is sound only because every field is immutable.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + conversation_id.hashCode()
            result = result * 37 + response_id.hashCode()
            result = result * 37 + team_members_to_share.hashCode()
            result = result * 37 + share_with_team_members.hashCode()
            result = result * 37 + share_publicly.hashCode()
            // A null flag adds 0, so null and false give different hashes, since false hashes to a
            // non-zero value.
            result = result * 37 + (allow_indexing?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers and always throws AssertionError; use copy instead.
     */
    public override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """conversation_id=${sanitize(conversation_id)}"""
        result += """response_id=${sanitize(response_id)}"""
        // The list appears only when non-empty and allow_indexing only when non-null, while the
        // other four fields are always printed; strings and the list go through sanitize and
        // booleans print as they are.
        if (team_members_to_share.isNotEmpty())
            result += """team_members_to_share=${sanitize(team_members_to_share)}"""
        result += """share_with_team_members=$share_with_team_members"""
        result += """share_publicly=$share_publicly"""
        if (allow_indexing != null) result += """allow_indexing=$allow_indexing"""
        return result.joinToString(prefix = "ShareConversationRequest{", separator = ", ", postfix =
                "}")
    }

    public companion object {
        /**
         * This adapter is also passed to the Message superclass constructor, so every instance
         * encodes through it.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ShareConversationRequest> = object :
                ProtoAdapter<ShareConversationRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            ShareConversationRequest::class,
            "type.googleapis.com/pellevo.ShareConversationRequest",
            Syntax.PROTO_3,
            null,
            "chat.proto"
        ) {
            // Must return exactly the byte count that encode writes, because callers use it to
            // write the length prefix of an enclosing message. For example, conversation_id "abc"
            // adds 5 bytes: 1 for the tag key, 1 for the length and 3 for the text.
            override fun encodedSize(value: ShareConversationRequest): Int {
                var size = value.unknownFields.size
                // Under proto3 OMIT_IDENTITY an empty string is neither counted nor written, so it
                // decodes back to the default "".
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.conversation_id)
                if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.response_id)
                // No emptiness check is needed here: an empty list contributes no bytes, and each
                // element adds its own tag, length and text.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3,
                        value.team_members_to_share)
                if (value.share_with_team_members) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
                        value.share_with_team_members)
                if (value.share_publicly) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
                        value.share_publicly)
                // No condition is applied because a null value adds nothing while false is still
                // counted, which keeps the three states null, false and true apart on the wire.
                size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.allow_indexing)
                return size
            }

            // Writes fields in ascending tag order and then appends the preserved unknown bytes,
            // skipping the same defaults that encodedSize skips.
            override fun encode(writer: ProtoWriter, value: ShareConversationRequest) {
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.conversation_id)
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.response_id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3,
                        value.team_members_to_share)
                if (value.share_with_team_members) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                        value.share_with_team_members)
                if (value.share_publicly) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
                        value.share_publicly)
                // Writes tag 6 whenever the flag is non-null, including false, so a reader can
                // tell that it was set explicitly.
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.allow_indexing)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the steps run in the opposite
            // order: unknown bytes first and tag 1 last. The finished bytes then match the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: ShareConversationRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.allow_indexing)
                if (value.share_publicly) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
                        value.share_publicly)
                if (value.share_with_team_members) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                        value.share_with_team_members)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3,
                        value.team_members_to_share)
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.response_id)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.conversation_id)
            }

            // Locals start at the proto3 defaults, so tags that are absent from the input leave
            // those defaults in the result.
            override fun decode(reader: ProtoReader): ShareConversationRequest {
                var conversation_id: String = ""
                var response_id: String = ""
                val team_members_to_share = mutableListOf<String>()
                var share_with_team_members: Boolean = false
                var share_publicly: Boolean = false
                // Stays null unless tag 6 appears, which keeps an unset flag apart from an
                // explicit false.
                var allow_indexing: Boolean? = null
                // forEachTag reads until the end of this message and returns the raw bytes of
                // every field that the else branch passed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a scalar tag appears more than once, each occurrence overwrites the
                        // previous value, so the last one wins.
                        1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        2 -> response_id = ProtoAdapter.STRING.decode(reader)
                        // Each occurrence of tag 3 appends one element, so the list keeps the
                        // order of the input.
                        3 -> team_members_to_share.add(ProtoAdapter.STRING.decode(reader))
                        4 -> share_with_team_members = ProtoAdapter.BOOL.decode(reader)
                        5 -> share_publicly = ProtoAdapter.BOOL.decode(reader)
                        6 -> allow_indexing = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ShareConversationRequest(
                    conversation_id = conversation_id,
                    response_id = response_id,
                    team_members_to_share = team_members_to_share,
                    share_with_team_members = share_with_team_members,
                    share_publicly = share_publicly,
                    allow_indexing = allow_indexing,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; no field is marked for redaction, so every
            // declared value is kept as it is.
            override fun redact(value: ShareConversationRequest): ShareConversationRequest =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed so the serialised form of this Serializable Message type keeps the same version
         * number.
         */
        private const val serialVersionUID: Long = 0L
    }
}
